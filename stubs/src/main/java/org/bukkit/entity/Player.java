// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    String getName();
    boolean hasPermission(String name);
    boolean hasPlayedBefore();
    void sendTitle(String title, String subtitle);
    boolean performCommand(String command);
}
