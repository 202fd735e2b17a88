// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    String getName();

    String getDisplayName();

    boolean hasPermission(String permission);
}
