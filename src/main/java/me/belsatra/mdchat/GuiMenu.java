/*
 * Handles the command by opening a five-row chest menu of clickable items for the player who ran
 * it. Each run builds a fresh Gui and fresh items. Every click handler cancels the click so that
 * no item can be taken out of the menu. The items on slots 11, 12, 13 and 22 also send chat text
 * and then close the inventory. The prefix is read from the config once, when the executor is
 * constructed, and senders that are not players get neither a menu nor a reply.
 */
package me.belsatra.mdchat;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiMenu implements CommandExecutor {

    private Mdjoinmessage plugin = Mdjoinmessage.getPlugin();
    /**
     * Runs at construction, so Mdjoinmessage.getPlugin() must already return the enabled plugin or
     * this initializer throws.
     */
    String prefix = (color(plugin.getConfig().getString("Prefix")));

    public boolean onCommand(CommandSender sender, Command command, final String label, String[] args) {

        // Replaces any {prefix} token left in the colored prefix with the raw Prefix config text,
        // then colors the result again; it appears in the help header and footer.
        String lastprefix = color(prefix.replace("{prefix}", plugin.getConfig().getString("Prefix")));

        //Check if command sender is player
        if (sender instanceof Player) {
            final Player p = (Player) sender;

            // Five rows of nine give slots 0 to 44, and a slot index is row * 9 + column, so 22 =
            // 2 * 9 + 4 is the middle of the third row.
            final Gui gui = new Gui(5, "§b »» §e§lMdChat GUI §b««");


            ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
            ItemMeta meta = glass.getItemMeta();
            meta.setDisplayName("§4");
            glass.setItemMeta(meta);
            // One pane item is reused for the border and for slots 19 to 21 and 23 to 25;
            // cancelling the click stops it from being picked up.
            GuiItem glassingui = new GuiItem(glass, (event -> {
                event.setCancelled(true);
            }));

            ItemStack star = new ItemStack(Material.NETHER_STAR);
            ItemMeta starmeta = star.getItemMeta();
            starmeta.setDisplayName("§b»» §e§lMcHelp §b««");
            star.setItemMeta(starmeta);
            // Cancels the click first so the star stays put, then shows a title and a help block
            // in chat, then closes the menu.
            GuiItem starmenu = new GuiItem(star, (event -> {
                event.setCancelled(true);
                p.sendTitle("§e§lMcChat HELP", "§bDiscord §d» §bhttps://invite.example/helpserver");
                p.sendMessage("§7                                              ");
                p.sendMessage("§7§m+---+" + lastprefix + "§eMCHELP§7§m+----+");
                p.sendMessage("§6Chat Cooldown §d» §aeTRUE,§7(CONFIG:TRUE)");
                p.sendMessage("§6Chat Format §d» §aTRUE,§7(CONFIG:TRUE)");
                p.sendMessage("§6Chat AntiSwear §d» §cFALSE,§7(CONFIG:FALSE)");
                p.sendMessage("§6Plugin Reload §d» §cFALSE");
                p.sendMessage("§bInformation");
                p.sendMessage("§6Spigot §d» §6https://plugins.example/resources/chatplugin/");
                p.sendMessage("§6Discord §d» §6https://invite.example/helpserver");
                p.sendMessage("§7                                              ");
                p.sendMessage("§7§m+---+" + lastprefix + "§e§lMCHELP§7§m+---+");
                p.closeInventory();
            }));

            ItemStack iron = new ItemStack(Material.IRON_INGOT);
            ItemMeta ironmeta = iron.getItemMeta();
            ironmeta.setDisplayName("§b»» §e§lDiscord §b«« ");
            iron.setItemMeta(ironmeta);
            GuiItem ironmenu = new GuiItem(iron, (event -> {
                event.setCancelled(true);
                p.sendMessage("§eSDiscord §d» §ehttps://invite.example/community");
                p.closeInventory();
            }));

            ItemStack gold = new ItemStack(Material.GOLD_INGOT);
            ItemMeta goldmeta = gold.getItemMeta();
            goldmeta.setDisplayName("§b»» §e§lDiscord Dev §b«« ");
            gold.setItemMeta(goldmeta);
            GuiItem goldmenu = new GuiItem(gold, (event -> {
                event.setCancelled(true);
                p.sendMessage("§7§m+-+§e§lMdChat Discord Dev§7§m+-+");
                p.sendMessage("§7                                            ");
                p.sendMessage("§bExampleUser#0000");
                p.sendMessage("§7                                            ");
                p.sendMessage("§7§m+-+§e§lMdChat Discord Dev§7§m+-+");
                p.closeInventory();
            }));

            ItemStack dia = new ItemStack(Material.DIAMOND);
            ItemMeta diameta = dia.getItemMeta();
            diameta.setDisplayName("§b»» §e§lSoon §b«« ");
            dia.setItemMeta(diameta);
            // These items are placeholders: a click on them is only cancelled.
            GuiItem diamenu = new GuiItem(dia, (event -> {
                event.setCancelled(true);
            }));

            ItemStack eme = new ItemStack(Material.EMERALD);
            ItemMeta ememeta = eme.getItemMeta();
            ememeta.setDisplayName("§b»» §e§lSoon §b«« ");
            eme.setItemMeta(ememeta);
            GuiItem ememenu = new GuiItem(eme, (event -> {
                event.setCancelled(true);
            }));

            ItemStack coal = new ItemStack(Material.COAL);
            ItemMeta coalmeta = coal.getItemMeta();
            coalmeta.setDisplayName("§b»» §e§lSpigot §b««");
            coal.setItemMeta(coalmeta);
            GuiItem coalmenu = new GuiItem(coal, (event -> {
                event.setCancelled(true);
                p.sendMessage("§eSpigot §d» §ehttps://plugins.example/resources/chatplugin/");
                p.closeInventory();
            }));

            // The border of five rows is all of rows 0 and 4 plus columns 0 and 8 of rows 1 to 3,
            // which leaves slots 10 to 16, 19 to 25 and 28 to 34 free.
            gui.getFiller().fillBorder(glassingui);
            gui.setItem(22, starmenu);
            // Row 1 holds five items in columns 2 to 6, and the star sits between panes at slot
            // 22.
            gui.setItem(11, coalmenu);
            gui.setItem(12, ironmenu);
            gui.setItem(13, goldmenu);
            gui.setItem(14, diamenu);
            gui.setItem(15, ememenu);
            gui.setItem(19, glassingui);
            gui.setItem(20, glassingui);
            gui.setItem(21, glassingui);
            gui.setItem(23, glassingui);
            gui.setItem(24, glassingui);
            gui.setItem(25, glassingui);

            // Without this permission the menu is built but never opened, and the player gets no
            // message.
            if (p.hasPermission("mdchat.help")) {
                gui.open(p);
            }


        }
        // The command was handled, so Bukkit sends no usage text.
        return true;
    }

    private String color(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);
    }


}
