/*
 * Reads a config string, inserts the prefix at {plugin-prefix}, then converts '&' color codes,
 * including the prefix's.
 */
package net.galrevik.StaffChatBungee.utils;

import net.md_5.bungee.api.ChatColor;

public class MessageUtils {
    public static String getMessage(String path) {
        return ChatColor.translateAlternateColorCodes('&', BConfiguration.getConfig().getString(path).replace("{plugin-prefix}", BConfiguration.getConfig().getString("Settings.Prefix")));
    }
}
