/*
 * Looks up a config string, substitutes the configured prefix for {plugin-prefix}, then turns '&'
 * colour codes into section-sign codes; the path and Settings.Prefix must both exist in the loaded
 * config.
 */
package net.galrevik.StaffChatBukkit.utils;

import net.md_5.bungee.api.ChatColor;

public class MessageUtils {

    public static String getMessage(String path) {
        // The prefix is inserted before translation, so its codes are converted too:
        // "&7{plugin-prefix} hi" with prefix "&b[SC]" becomes "§7§b[SC] hi".
        return ChatColor.translateAlternateColorCodes('&', Configuration.getConfig().getString(path)
                .replace("{plugin-prefix}", Configuration.getConfig().getString("Settings.Prefix")));
    }
}
