/*
 * Dispatches /staffchat for players holding staffchatreloaded.staff, choosing a subcommand by
 * argument count and first word and handing the call to a fresh Info, Help or Notify executor
 * whose return value it passes back.
 */
package net.galrevik.StaffChatBukkit.commands;

import net.galrevik.StaffChatBukkit.commands.subcmds.Help;
import net.galrevik.StaffChatBukkit.commands.subcmds.Info;
import net.galrevik.StaffChatBukkit.commands.subcmds.Notify;
import net.galrevik.StaffChatBukkit.utils.MessageUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get the console error with the prefix placeholder
		// filled in.
		if (!(sender instanceof Player)) {
            sender.sendMessage(MessageUtils.getMessage("Settings.Errors.ExecutedByConsole").replace("{plugin-prefix}",MessageUtils.getMessage("Settings.Prefix")));
            return true;
        }
		final Player player = (Player) sender;
		if (player.hasPermission("staffchatreloaded.staff")) {
				if (args.length == 0)
				{
					return new Info().onCommand(sender, cmd, label, args);
				}
				else if (args.length == 1)
				{
					// Matching is exact and case-sensitive: "/staffchat Help" gets the syntax
					// error, and so does "/staffchat notify" alone, because notify is only
					// recognised with a message after it.
					switch (args[0]) {
						case "info":
							return new Info().onCommand(sender, cmd, label, args);
						case "help":
							return new Help().onCommand(sender, cmd, label, args);
						default:
							player.sendMessage(MessageUtils.getMessage("Settings.Errors.SyntaxError").replace("{command-usage}","/staffchat <info|help|notify> [notify: message...]"));
							return true;
					}
				} else {
					// Example: "/staffchat notify server restarting" gives three args, so Notify
					// receives the whole array with "notify" still at index 0.
					if (args[0].equals("notify")){
						return new Notify().onCommand(sender,cmd,label,args);
					}
				}
        }else{
			player.sendMessage(MessageUtils.getMessage("Settings.Errors.NoPermission"));
		}
		// Reached for senders without the permission and for two or more args whose first word is
		// not notify.
		return false;
	}
}
