/*
 * On each join, sends the joining player a title and subtitle built from config templates that
 * were colored once at construction, with {player} replaced by the player's name and {server} by
 * the server implementation's name from Bukkit.
 */
package me.belsatra.mdchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Title implements Listener {

    private Mdjoinmessage plugin = Mdjoinmessage.getPlugin();
    String Title = (color(plugin.getConfig().getString("Title")));
    String Subtitle = (color(plugin.getConfig().getString("Subtitle")));

    @EventHandler
    public void on(PlayerJoinEvent e) {


        String lasttitle = Title.replace("{player}", e.getPlayer().getName());
        String lastsub = Subtitle.replace("{player}", e.getPlayer().getName());
        String last2sub = lastsub.replace("{server}", Bukkit.getServer().getName());
        String last2title = lasttitle.replace("{server}", Bukkit.getServer().getName());

        final Player p = e.getPlayer();

        // No fade or stay times are passed, so the default title timings apply.
        p.sendTitle(last2title, last2sub);

    }

    private String color(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);

    }
}
