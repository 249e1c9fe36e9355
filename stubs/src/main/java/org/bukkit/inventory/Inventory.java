// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    InventoryHolder getHolder();
    InventoryType getType();
    int getSize();
    void clear();
    void setItem(int index, ItemStack item);
    ItemStack getItem(int index);
}
