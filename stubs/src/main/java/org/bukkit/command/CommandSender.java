// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.command;

/**
 * Only sendMessage here; Bukkit's also has getName and hasPermission.
 */
public interface CommandSender {
    void sendMessage(String message);

    void sendMessage(String[] messages);
}
