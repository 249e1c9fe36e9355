// Stand-in for a Minecraft server's chest.
package standin;

import java.util.Arrays;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;

class StandInInventory implements Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    /**
     * Bukkit keeps the title on the view; StandInPlayer reads it here.
     */
    final String title;
    StandInInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }
    public InventoryHolder getHolder() { return holder; }
    public InventoryType getType() { return InventoryType.CHEST; }
    public int getSize() { return items.length; }
    public void clear() { Arrays.fill(items, null); }
    public void setItem(int index, ItemStack item) { items[index] = item; }
    public ItemStack getItem(int index) { return items[index]; }
}
