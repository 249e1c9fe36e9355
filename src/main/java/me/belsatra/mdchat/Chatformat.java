package me.belsatra.mdchat;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chatformat implements Listener {

    /**
     * Config values below are read once, when the listener is built, so config edits only apply to
     * a new instance. getPlugin() must already be set by then.
     */
    private Mdjoinmessage plugin = Mdjoinmessage.getPlugin();

    /**
     * Time of the last message that passed, in milliseconds, keyed by player name. An entry is kept
     * for every player who has chatted.
     */
    public ConcurrentHashMap<String, Long> cooldowns = new ConcurrentHashMap<>();

    String defaultchat = color(plugin.getConfig().getString("DefaultChat"));
    String vipchat = color(plugin.getConfig().getString("Vip"));
    String adminchat = color(plugin.getConfig().getString("Admin"));

    String vipperm = plugin.getConfig().getString("VipPerm");
    String adminperm = plugin.getConfig().getString("AdminPerm");

    String cooldownmsg = color(plugin.getConfig().getString("CooldownMessage"));
    String prefix = color(plugin.getConfig().getString("Prefix"));

    @EventHandler
    public void chatFormat(AsyncPlayerChatEvent event) {

        /* * * * * * * * * * * * * * * * *
         .--------------------------------.
        || Variables //
        '--------------------------------'
         * * * * * * * * * * * * * * * * */

        // '%' is escaped because the message ends up inside a format string
        String defaultchat = this.defaultchat.replace("{player}", event.getPlayer().getName());
        defaultchat = defaultchat.replace("{message}", event.getMessage().replace("%", "%%"));

        String vipchat = this.vipchat.replace("{player}", event.getPlayer().getName());
        vipchat = vipchat.replace("{message}", event.getMessage().replace("%", "%%"));

        String adminchat = this.adminchat.replace("{player}", event.getPlayer().getName());
        adminchat = adminchat.replace("{message}", event.getMessage().replace("%", "%%"));

        Player p = event.getPlayer();

        String cooldownmsg = color(this.cooldownmsg.replace("{prefix}", plugin.getConfig().getString("Prefix")));


        /* * * * * * * * * * * * * * * * *
         .----------------------------.
        || Rank Set Format //
        '---------------------------'
         * * * * * * * * * * * * * * * * */

        // Default Chat Format
        event.setFormat(defaultchat);

        //Admin Chat Format
        if (p.hasPermission(adminperm)) {
            // Admin is checked first, so a player holding both permissions gets the Admin format.
            event.setFormat(adminchat);
        }

        //Vip Chat Format
        else if (p.hasPermission(vipperm)) {
            event.setFormat(vipchat);
        }

        /* * * * * * * * * * * * * * * * *
         .--------------------------------.
        || cooldown System //
        '--------------------------------'
         * * * * * * * * * * * * * * * * */

        int cooldown = 2;

        if (cooldowns.containsKey(p.getName())) {
            // Seconds left to wait since the last message that passed.
            double sec = cooldown - (System.currentTimeMillis() - cooldowns.get(p.getName())) / 1000.0;
            if (sec > 0) {
                p.sendMessage(cooldownmsg);
                event.setCancelled(true);
                return;
            }
        }
        cooldowns.put(p.getName(), System.currentTimeMillis());
    }

    /**
     * Turns '&' colour codes into section-sign codes.
     */
    private String color(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);
    }


}
