// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends Entity {
    boolean isSleeping();
    InventoryView openInventory(Inventory inventory);
    void closeInventory();
}
