// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    AIR, BLACK_STAINED_GLASS_PANE, COAL, DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT, NETHER_STAR
}
