// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.net.URL;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();
    /** The file's values, and those of defaults for the keys that it lacks. */
    public FileConfiguration(File file, URL defaults) {
        try (InputStream in = defaults.openStream(); InputStream own = file.exists() ? new FileInputStream(file) : null) {
            values.putAll(new Yaml().<Map<String, Object>>load(in));
            if (own != null) values.putAll(new Yaml().<Map<String, Object>>load(own));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public String getString(String path) { return Objects.toString(values.get(path), null); }
}
