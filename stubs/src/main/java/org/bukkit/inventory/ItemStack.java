// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.*;

public class ItemStack {
    private final Material type;
    private Meta meta = new Meta();
    public ItemStack(Material type) { this.type = type; }
    public Material getType() { return type; }
    /**
     * AIR gets a meta too, where Bukkit gives null.
     */
    public ItemMeta getItemMeta() { return meta.copy(); }
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = ((Meta) meta).copy();
        return true;
    }
    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.setItemMeta(meta);
        return copy;
    }

    private static class Meta extends HashMap<NamespacedKey, Object> implements ItemMeta, PersistentDataContainer {
        private String displayName;
        Meta copy() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.putAll(this);
            return copy;
        }
        public String getDisplayName() { return displayName; }
        public void setDisplayName(String name) { displayName = name; }
        public PersistentDataContainer getPersistentDataContainer() { return this; }
        /**
         * The type argument is ignored, so values are stored and read back unconverted and
         * unchecked.
         */
        public <Z> void set(NamespacedKey key, PersistentDataType<?, Z> type, Z value) { put(key, value); }
        @SuppressWarnings("unchecked")
        public <Z> Z get(NamespacedKey key, PersistentDataType<?, Z> type) { return (Z) get(key); }
    }
}
