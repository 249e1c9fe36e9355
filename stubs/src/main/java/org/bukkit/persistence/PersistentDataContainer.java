// Bukkit API stand-in.
package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

public interface PersistentDataContainer {
    <Z> void set(NamespacedKey key, PersistentDataType<?, Z> type, Z value);
    <Z> Z get(NamespacedKey key, PersistentDataType<?, Z> type);
}
