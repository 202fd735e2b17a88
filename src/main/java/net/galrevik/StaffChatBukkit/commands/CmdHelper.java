/*
 * Default methods give command classes the plugin singleton, the configured prefix and the
 * descriptor version, each read through Main's instance and so valid only after onEnable has run.
 */
package net.galrevik.StaffChatBukkit.commands;

import net.galrevik.StaffChatBukkit.Main;
import net.galrevik.StaffChatBukkit.utils.MessageUtils;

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
