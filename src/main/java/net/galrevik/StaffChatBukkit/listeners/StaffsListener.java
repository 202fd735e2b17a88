/*
 * Announces staff joins and quits to online staff: only players with staffchatreloaded.staff
 * trigger an announcement, and only players with that permission receive it. Each message is the
 * configured text with {player} replaced by the display name and then PlaceholderAPI placeholders
 * resolved against the joining or quitting player, not the recipient.
 */
package net.galrevik.StaffChatBukkit.listeners;

import me.clip.placeholderapi.PlaceholderAPI;

import net.galrevik.StaffChatBukkit.utils.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class StaffsListener implements Listener {

    @EventHandler
    public void onStaffJoin(PlayerJoinEvent e) {
        final Player player = e.getPlayer();
        if (player.hasPermission("staffchatreloaded.staff")) {

            // On join the new player is already online, so a joining staff member is also sent
            // their own announcement.
            for (Player players : Bukkit.getOnlinePlayers()) {
                if (players.hasPermission("staffchatreloaded.staff")) {
                    // The message is rebuilt for each recipient; {player} is substituted before
                    // PlaceholderAPI runs, so a display name containing placeholder syntax would
                    // be expanded too.
                    players.sendMessage(PlaceholderAPI.setPlaceholders(player, MessageUtils.getMessage("Settings.StaffJoin").replace("{player}", player.getDisplayName())));
                }
            }

        }
    }

    @EventHandler
    public void onStaffQuit(PlayerQuitEvent e) {
        final Player player = e.getPlayer();
        if (player.hasPermission("staffchatreloaded.staff")) {
            for (Player players : Bukkit.getOnlinePlayers()) {
                if (players.hasPermission("staffchatreloaded.staff")) {
                    players.sendMessage(PlaceholderAPI.setPlaceholders(player,MessageUtils.getMessage("Settings.StaffQuit").replace("{player}", player.getDisplayName())));
                }
            }
        }
    }
}
