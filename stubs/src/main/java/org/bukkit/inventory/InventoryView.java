// Bukkit API stand-in.
package org.bukkit.inventory;

/**
 * Holds only a top inventory, no bottom one.
 */
public class InventoryView {
    private final Inventory top;
    public InventoryView(Inventory top) { this.top = top; }
    public Inventory getTopInventory() { return top; }
}
