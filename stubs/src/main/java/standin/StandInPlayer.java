// Stand-in for a Minecraft server's player: prints what it is sent.
package standin;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;

class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final boolean playedBefore;
    private InventoryView view;
    StandInPlayer(StandInServer server, String name, boolean playedBefore) {
        this.server = server;
        this.name = name;
        this.playedBefore = playedBefore;
    }
    public String getName() { return name; }
    public boolean hasPermission(String permission) { return server.permissions(name).contains(permission); }
    public boolean hasPlayedBefore() { return playedBefore; }
    public void sendMessage(String message) { server.out.println(name + " <- " + message); }
    public void sendTitle(String title, String subtitle) { sendMessage("title " + title + " | " + subtitle); }
    public boolean performCommand(String command) { return server.dispatch(this, command); }
    public boolean isSleeping() { return false; }
    /**
     * Fires no InventoryOpenEvent and accepts only StandInInventory, unlike Bukkit's
     * openInventory.
     */
    public InventoryView openInventory(Inventory inventory) {
        sendMessage("menu " + ((StandInInventory) inventory).title);
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) server.out.println("  " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());
        }
        return view = new InventoryView(inventory);
    }
    /**
     * Fires no InventoryCloseEvent.
     */
    public void closeInventory() {
        if (view != null) sendMessage("menu closed");
        view = null;
    }
    /** A left click: unless cancelled, the item is taken out. */
    void click(int slot) {
        // Does nothing with no menu open, or on an empty slot or one past the menu.
        if (view == null) return;
        InventoryClickEvent event = server.call(new InventoryClickEvent(view, slot));
        ItemStack item = event.getCurrentItem();
        if (event.isCancelled() || item == null) return;
        event.getInventory().setItem(slot, null);
        server.out.println(name + " took " + item.getType());
    }
}
