/*
 * Sends a staff notice on a Bukkit server: the arguments after the first, joined with single
 * spaces, go through the Settings.StaffNotify template to each online player holding
 * staffchatreloaded.staff, the sender included.
 */
package net.galrevik.StaffChatBukkit.commands.subcmds;

import java.util.Arrays;

import net.galrevik.StaffChatBukkit.commands.CmdHelper;
import net.galrevik.StaffChatBukkit.utils.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Run from StaffChat with two or more arguments, after its console and permission checks; args[0]
 * is still "notify".
 */
public class Notify implements CommandExecutor, CmdHelper {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		final Player player = (Player) sender;
		// For args {"notify", "restart", "at", "noon"} this gives "restart at noon"; the text is
		// built once, outside the loop.
		final String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
		for (Player players : Bukkit.getOnlinePlayers()) {
			if (players.hasPermission("staffchatreloaded.staff")) {
				players.sendMessage(MessageUtils.getMessage("Settings.StaffNotify").replace("{player}", player.getDisplayName()).replace("{message}", message));
			}
		}
		return true;
	}
}
