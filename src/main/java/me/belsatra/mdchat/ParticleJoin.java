/*
 * Sets the join and quit broadcast texts from config templates and makes each joining player run a
 * configured command. The templates are colored once, when the listener is built, and each event
 * only swaps {player} for the player's name.
 */
package me.belsatra.mdchat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ParticleJoin implements Listener {

    private Mdjoinmessage plugin = Mdjoinmessage.getPlugin();
    String msg = (color(plugin.getConfig().getString("JoinMessage")));
    String cmd = (color(plugin.getConfig().getString("JoinSetCommand")));
    String quit = (color(plugin.getConfig().getString("QuitMessage")));

    String firstjoin = (color(plugin.getConfig().getString("FirstJoinMessage")));

    @EventHandler
    public void on(PlayerJoinEvent e) {


        String lastfirstjoin = firstjoin.replace("{player}", e.getPlayer().getName());

        // Exactly one of this branch and the one below applies, so first-time players get
        // FirstJoinMessage and returning players get JoinMessage.
        if (!e.getPlayer().hasPlayedBefore()) {
            e.setJoinMessage(lastfirstjoin);
        }
        String lastmsg = msg.replace("{player}", e.getPlayer().getName());
        String lastcmd = cmd.replace("{player}", e.getPlayer().getName());

        final Player p = e.getPlayer();

        if (p.hasPlayedBefore()) {
            e.setJoinMessage(lastmsg); //set join message (from config)
        }


        // Runs as the player, with that player's permissions, on every join; the configured text
        // is a command without the leading slash.
        p.performCommand(lastcmd); //execute command on join (from config)

    }

    private String color(String str) {
        return ChatColor.translateAlternateColorCodes('&', str);

    }


    @EventHandler
    public void on(PlayerQuitEvent e) {
        String lastquit = quit.replace("{player}", e.getPlayer().getName());
        e.setQuitMessage(lastquit);
    }


}
