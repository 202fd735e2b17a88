/*
 * Handles /staffchannel on a Bukkit server: a staff player's words, joined with single spaces, go
 * through the Settings.StaffChannel template to each online player holding
 * staffchatreloaded.staff. Console senders, players without the permission and empty input get
 * error texts instead.
 */
package net.galrevik.StaffChatBukkit.commands;

import net.galrevik.StaffChatBukkit.utils.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChannel implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Same checks as StaffChat, in the same order: console, permission, then arguments.
		if (!(sender instanceof Player)) {
            sender.sendMessage(MessageUtils.getMessage("Settings.Errors.ExecutedByConsole").replace("{plugin-prefix}",MessageUtils.getMessage("Settings.Prefix")));
            return true;
        }
		final Player player = (Player) sender;
		if (player.hasPermission("staffchatreloaded.staff")) {
				if (args.length == 0) {
					player.sendMessage(MessageUtils.getMessage("Settings.Errors.SyntaxError").replace("{command-usage}","/staffchannel <message>"));
					return true;
				}
				final String message = String.join(" ", args);
				// The sender is among the recipients, since they passed the same permission check.
				for (Player players : Bukkit.getOnlinePlayers()) {
					if (players.hasPermission("staffchatreloaded.staff")) {
						// {player} is replaced before {message}, so typed text is never expanded.
						players.sendMessage(MessageUtils.getMessage("Settings.StaffChannel").replace("{player}", player.getDisplayName()).replace("{message}", message));
					}
				}
				return true;
        }else{
			player.sendMessage(MessageUtils.getMessage("Settings.Errors.NoPermission"));
		}
		// Only the no-permission branch gets here, and false makes Bukkit also send the command's
		// usage text, so the player sees NoPermission followed by the usage line.
		return false;
	}
}
