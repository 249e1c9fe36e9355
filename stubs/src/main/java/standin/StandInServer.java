// Stand-in for a Minecraft server: loads a plug-in and plays the players typed at its console.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    final PrintStream out;
    private final ConsoleCommandSender console;
    public final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
    private final Set<String> seen = new HashSet<>();
    private JavaPlugin plugin;

    public StandInServer(PrintStream out) {
        this.out = out;
        console = out::println;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.load(new File(args[0]));
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            try {
                if (!server.console(in.nextLine())) break;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Map<String, ?>> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        // Commands start with no executor; Bukkit sets each one's executor to the owning plug-in.
        description.get("commands").keySet().forEach(name -> commands.put(name, new PluginCommand()));
        plugin = (JavaPlugin) loader.loadClass("" + description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init("" + description.get("name"));
        plugin.onEnable();
    }

    /**
     * Only onDisable runs; Bukkit would also unregister the plug-in's listeners.
     */
    public void stop() { plugin.onDisable(); }

    /** Runs one console line; false for stop. */
    public boolean console(String line) {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "perm" -> permissions(words[1]).add(words[2]);
            case "chat" -> chat(online.get(words[1]), words[2]);
            case "cmd" -> online.get(words[1]).performCommand(words[2]);
            case "console" -> dispatch(console, line.substring(8));
            case "click" -> online.get(words[1]).click(Integer.parseInt(words[2]));
            case "quit" -> quit(online.remove(words[1]));
            case "stop" -> { return false; }
            default -> out.println("Unknown console line: " + line);
        }
        return true;
    }

    private void join(String name) {
        // Played-before lasts only for this object, not saved player data as in Bukkit.
        StandInPlayer player = new StandInPlayer(this, name, !seen.add(name));
        online.put(name, player);
        broadcast(call(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage());
    }

    private void chat(Player player, String message) {
        AsyncPlayerChatEvent event = call(new AsyncPlayerChatEvent(player, message));
        if (!event.isCancelled()) broadcast(String.format(event.getFormat(), player.getName(), event.getMessage()));
    }

    private void quit(Player player) {
        broadcast(call(new PlayerQuitEvent(player, player.getName() + " left the game")).getQuitMessage());
    }

    private void broadcast(String message) {
        if (message != null) online.values().forEach(player -> player.sendMessage(message));
    }

    boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) sender.sendMessage("Unknown command.");
        else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return command != null;
    }

    /**
     * Only perm lines give permissions; plugin.yml defaults and operator status count for nothing,
     * unlike Bukkit.
     */
    Set<String> permissions(String name) { return permissions.computeIfAbsent(name, n -> new HashSet<>()); }

    <E extends Event> E call(E event) {
        for (Map.Entry<Listener, Method> handler : List.copyOf(handlers)) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (ReflectiveOperationException e) {
                // A handler's exception reaches the caller, where Bukkit logs it and runs the
                // remaining handlers.
                throw new RuntimeException(e.getCause());
            }
        }
        return event;
    }

    public String getName() { return "StandIn"; }
    public String getBukkitVersion() { return "1.20.4-R0.1-SNAPSHOT"; }
    public PluginManager getPluginManager() { return this; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public Inventory createInventory(InventoryHolder owner, int size, String title) { return new StandInInventory(owner, size, title); }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Public methods only, parameters unchecked; Bukkit also takes declared non-public ones
        // and skips any without one event parameter.
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(Map.entry(listener, method));
    }
}
