// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;
    private boolean cancelled;
    /** A left click, which picks up what is in the slot. */
    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }
    public Inventory getInventory() { return view.getTopInventory(); }
    /**
     * Null past the top inventory, where Bukkit gives the player's own inventory.
     */
    public Inventory getClickedInventory() { return slot < getInventory().getSize() ? getInventory() : null; }
    public ItemStack getCurrentItem() { return getClickedInventory() == null ? null : getInventory().getItem(slot); }
    public int getSlot() { return slot; }
    /**
     * Always a pickup-all, whatever the click.
     */
    public InventoryAction getAction() { return InventoryAction.PICKUP_ALL; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
    public void setResult(Result result) { cancelled = result == Result.DENY; }
}
