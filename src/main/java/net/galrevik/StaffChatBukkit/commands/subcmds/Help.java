/*
 * Prints the fixed help list for /staffchat and /staffchannel to whoever runs it, with no
 * permission check of its own.
 */
package net.galrevik.StaffChatBukkit.commands.subcmds;

import net.galrevik.StaffChatBukkit.commands.CmdHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Help implements CommandExecutor, CmdHelper {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// All seven lines go out in one sendMessage call as a String array, in the order shown.
		sender.sendMessage(new String[] {"§e---- StaffChatReloaded Help List (Page 1 of 1) ----",
				"§e/staffchannel <message> - Send a message to staff channel",
				"§e/staffchat - Main command of the plugin",
				"§e  * info - View plugin information",
				"§e  * help - View plugin help list",
                "§e  * notify - Send a notification to all staffs",
				"§e--------------------------------------------"});
		return false;
	}
}
