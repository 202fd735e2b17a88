/*
 * Announces staff logins and disconnects to online staff: when a player with the staff permission
 * joins or leaves, each online player with that permission gets the configured join or quit
 * message, with {player} replaced by the leaving or joining player's display name.
 */
package net.galrevik.StaffChatBungee.listeners;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;
import net.galrevik.StaffChatBungee.utils.MessageUtils;

public class StaffsListener implements Listener {
    @EventHandler
    public void onStaffJoin(PostLoginEvent e) {
        ProxiedPlayer player = e.getPlayer();
        // Joins by players without the staff permission are ignored; the message is read from
        // config again for each recipient inside the loop.
        if (player.hasPermission("staffchatreloaded.staff")) {
            for (ProxiedPlayer players : ProxyServer.getInstance().getPlayers()) {
                if (players.hasPermission("staffchatreloaded.staff")) {
                    players.sendMessage(MessageUtils.getMessage("Settings.StaffJoin").replace("{player}", player.getDisplayName()));
                }
            }
        }
    }

    @EventHandler
    public void onStaffQuit(PlayerDisconnectEvent e) {
        ProxiedPlayer player = e.getPlayer();
        if (player.hasPermission("staffchatreloaded.staff")) {
            // Uses the same filter as the join handler, with the Settings.StaffQuit message
            // instead.
            for (ProxiedPlayer players : ProxyServer.getInstance().getPlayers()) {
                if (players.hasPermission("staffchatreloaded.staff")) {
                    players.sendMessage(MessageUtils.getMessage("Settings.StaffQuit").replace("{player}", player.getDisplayName()));
                }
            }
        }
    }
}
