/*
 * Plugin entry point: on enable it publishes itself through a static field, registers the three
 * listeners and the mchelp command executor, logs to the console and writes the default config if
 * none exists.
 */
package me.belsatra.mdchat;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Mdjoinmessage extends JavaPlugin {

    public static Mdjoinmessage plugin;

    public static Mdjoinmessage getPlugin()
    {
        return plugin;
    }

    @Override
    public void onEnable() {
        // Must come first, because the listeners and the executor read the config through
        // getPlugin() in their field initializers and would hit null otherwise.
        plugin = this;


        //Events MDCHAT
        getServer().getPluginManager().registerEvents(new Chatformat(), this);
        //Events ParticleJoin
        getServer().getPluginManager().registerEvents(new ParticleJoin(), this);
        //Title Manager
        getServer().getPluginManager().registerEvents(new Title(), this);

        //GuiMenu //mchelp
        getServer().getPluginCommand("mchelp").setExecutor(new GuiMenu());


    getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "MdChat ChatPrefix Enabled");
    getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "MdChat Joinmessage Enabled");
    getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "MdChat TitleManager Enabled");

    saveDefaultConfig();


    }

    @Override
    public void onDisable() {

        getServer().getConsoleSender().sendMessage(ChatColor.RED + "MdChat Disabled");

    }

}
