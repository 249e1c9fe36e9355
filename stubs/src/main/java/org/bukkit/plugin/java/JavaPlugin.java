// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static final List<JavaPlugin> plugins = new ArrayList<>();
    private File configFile;
    private FileConfiguration config;
    /** Called by the server on the plug-in that it made. */
    public final void init(String name) {
        configFile = new File("plugins/" + name + "/config.yml");
        plugins.add(this);
    }
    public void onEnable() { }
    public void onDisable() { }
    public Server getServer() { return Bukkit.getServer(); }
    public FileConfiguration getConfig() {
        // Throws without a config.yml resource, where Bukkit gives an empty configuration.
        if (config == null) config = new FileConfiguration(configFile, getClass().getResource("/config.yml"));
        return config;
    }
    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        for (JavaPlugin plugin : plugins) if (plugin.getClass().getClassLoader() == clazz.getClassLoader()) return plugin;
        throw new IllegalArgumentException(clazz + " is not from a plug-in");
    }
}
