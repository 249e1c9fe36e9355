package me.belsatra.mdchat;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.junit.jupiter.api.*;
import standin.StandInServer;

/** Each job through the stand-in server, which loads the plug-in from target/classes by its plugin.yml. */
class MdChatTest {
    static final ByteArrayOutputStream output = new ByteArrayOutputStream();
    static StandInServer server;
    static String startup;

    @BeforeAll
    static void start() throws Exception {
        // Deleted before the server starts, so the file that startAndStop finds can only have been
        // written during this startup.
        Files.deleteIfExists(Path.of("plugins/MdChat/config.yml"));
        server = new StandInServer(new PrintStream(output, true, UTF_8));
        server.load(new File("classes"));
        startup = run();
    }

    /** What the console lines print. */
    static String run(String... lines) {
        for (String line : lines) server.console(line);
        String printed = output.toString(UTF_8);
        // Reset so that the next call returns only what its own lines printed.
        output.reset();
        return printed;
    }

    @Test
    void startAndStop() {
        assertEquals("§aMdChat ChatPrefix Enabled\n§aMdChat Joinmessage Enabled\n§aMdChat TitleManager Enabled\n", startup);
        assertTrue(new File("plugins/MdChat/config.yml").isFile());
        // stop only calls onDisable and keeps the players and handlers, so tests running later use
        // the same server.
        server.stop();
        assertEquals("§cMdChat Disabled\n", run());
    }

    @Test
    void chatFormat() {
        run("join Dan", "perm Vic mdchat.vip", "join Vic", "perm Ada mdchat.admin", "join Ada", "perm Rin mdchat.vip",
                "perm Rin mdchat.admin", "join Rin");
        assertTrue(run("chat Dan 100% sure").contains("Dan <- §7Dan§8: §f100% sure\n"));
        assertTrue(run("chat Vic hi").contains("Dan <- §6[VIP] §eVic§8: §fhi\n"));
        assertTrue(run("chat Ada hi").contains("Dan <- §c[Admin] §4Ada§8: §fhi\n"));
        assertTrue(run("chat Rin hi").contains("Dan <- §c[Admin] §4Rin§8: §fhi\n"));
    }

    @Test
    void cooldown() {
        run("join Cole");
        assertTrue(run("chat Cole one").contains("Cole <- §7Cole§8: §fone\n"));
        String wait = "Cole <- §8[§bMdChat§8] §cPlease wait 2 seconds between messages.\n";
        assertEquals(wait, run("chat Cole two"));
        Map<String, Long> cooldowns = server.handlers.stream().map(Map.Entry::getKey)
                .filter(Chatformat.class::isInstance).map(l -> ((Chatformat) l).cooldowns).findFirst().get();
        // Backdating the listener's timestamp replaces waiting. 1900 ms ago is still inside the 2
        // s wait, and the unchanged entry shows that a refused message does not restart it. 100 ms
        // more, 2000 ms ago, passes.
        long last = System.currentTimeMillis() - 1900;
        cooldowns.put("Cole", last);
        assertEquals(wait, run("chat Cole three"));
        assertEquals(last, cooldowns.get("Cole"));
        cooldowns.put("Cole", last - 100);
        assertTrue(run("chat Cole four").contains("Cole <- §7Cole§8: §ffour\n"));
    }

    @Test
    void joinMessageCommandAndTitle() {
        assertTrue(run("join Jo").endsWith("Jo <- §dJo §ejoined for the first time!\n"));
        // Quitting and rejoining makes hasPlayedBefore true, and mdchat.help makes the join open
        // the menu.
        run("quit Jo", "perm Jo mdchat.help");
        String join = run("join Jo");
        assertTrue(join.startsWith("Jo <- menu §b »» §e§lMdChat GUI §b««\n"));
        assertTrue(join.endsWith("Jo <- title §eWelcome, §bJo | §7to §aStandIn\nJo <- §a+ §7Jo\n"));
    }

    @Test
    void quitMessage() {
        run("join Quinn", "join Wes");
        // quit takes Quinn off the online map before the event, so only Wes receives the line.
        assertTrue(run("quit Quinn").contains("Wes <- §c- §7Quinn\n"));
    }

    @Test
    void menu() {
        run("join Nia", "perm Max mdchat.help", "join Max");
        // Without mdchat.help, and from the console, the command prints nothing at all.
        assertEquals("", run("cmd Nia mchelp", "console mchelp"));
        String menu = run("cmd Max mchelp");
        // Pieces minus one counts occurrences: "aXbXc" splits into 3, so 2.
        assertEquals(30, menu.split("BLACK_STAINED_GLASS_PANE").length - 1);
        assertTrue(menu.matches("(?s).*  11: COAL .*  12: IRON_INGOT .*  13: GOLD_INGOT .*  14: DIAMOND .*  15: EMERALD .*  22: NETHER_STAR .*"));
    }

    @Test
    void menuClicks() {
        run("perm Kai mdchat.help", "join Kai");
        assertEquals("", run("click Kai 0", "click Kai 20", "click Kai 14", "click Kai 15"));
        assertEquals("Kai <- §eSpigot §d» §ehttps://plugins.example/resources/chatplugin/\nKai <- menu closed\n", run("click Kai 11"));
        // Slot 11 closed the menu, and clicks with no menu do nothing, so it is reopened before
        // each click.
        run("cmd Kai mchelp");
        assertEquals("Kai <- §eSDiscord §d» §ehttps://invite.example/community\nKai <- menu closed\n", run("click Kai 12"));
        run("cmd Kai mchelp");
        assertTrue(run("click Kai 13").matches("(?s)Kai <- §7§m\\+-\\+§e§lMdChat Discord Dev.*§bExampleUser#0000\n.*Kai <- menu closed\n"));
        run("cmd Kai mchelp");
        String help = run("click Kai 22");
        assertTrue(help.startsWith("Kai <- title §e§lMcChat HELP | §bDiscord §d» §bhttps://invite.example/helpserver\n"));
        assertTrue(help.contains("\nKai <- §7§m+---+§8[§bMdChat§8] §eMCHELP§7§m+----+\n"));
        assertTrue(help.endsWith("\nKai <- menu closed\n"));
    }
}
