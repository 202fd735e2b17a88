/*
 * Default methods that give command classes the plugin instance, the configured message prefix and
 * the plugin's version from its description.
 */
package net.galrevik.StaffChatBungee.commands;

import net.galrevik.StaffChatBungee.Main;
import net.galrevik.StaffChatBungee.utils.MessageUtils;

/**
 * Help commands with this interface
 */
public interface CmdHelper {
    default Main getPlugin() {
        return Main.getInstance();
    }

    default String getPluginPrefix() {
        return MessageUtils.getMessage("Settings.Prefix");
    }

    default String getPluginVersion() {
        return Main.getInstance().getDescription().getVersion();
    }
}
