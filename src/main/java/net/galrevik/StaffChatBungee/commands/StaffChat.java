/*
 * Handles /staffchat for players with the staff permission by handing off to Info, Help or Notify
 * objects made for each call, and answers every other sender with configured error messages.
 */
package net.galrevik.StaffChatBungee.commands;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.galrevik.StaffChatBungee.commands.subcmds.Help;
import net.galrevik.StaffChatBungee.commands.subcmds.Info;
import net.galrevik.StaffChatBungee.commands.subcmds.Notify;
import net.galrevik.StaffChatBungee.utils.MessageUtils;

public class StaffChat extends Command implements CmdHelper {
    public StaffChat(String name, String permission, String... aliases) {
        super(name, permission, aliases);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // Non-player senders, such as the console, get only the configured console error and
        // nothing else runs.
        if (!(sender instanceof ProxiedPlayer)) {
            sender.sendMessage(MessageUtils.getMessage("Settings.Errors.ExecutedByConsole").replace("{plugin-prefix}", MessageUtils.getMessage("Settings.Prefix")));
        } else {
            ProxiedPlayer player = (ProxiedPlayer) sender;
            // The permission is checked here in code, in addition to whatever permission the
            // superclass constructor was given.
            if (player.hasPermission("staffchatreloaded.staff")) {
                // Calling the command with no arguments does the same as 'info'.
                if (args.length == 0) {
                    new Info("staffchat").execute(sender, args);
                    return;
                }
                if (args.length == 1) {
                    // Matching is exact and case-sensitive, so 'Info' gets the syntax error.
                    switch (args[0]) {
                        case "info":
                            new Info("staffchat").execute(sender, args);
                            break;
                        case "help":
                            new Help("staffchat").execute(sender, args);
                            break;
                        default:
                            player.sendMessage(MessageUtils.getMessage("Settings.Errors.SyntaxError").replace("{command-usage}", "/staffchat <info|help|notify> [notify: message...]"));
                    }
                } else {
                    // With two or more arguments only 'notify' is handled, and the whole args
                    // array, including 'notify' at index 0, is passed to Notify; any other first
                    // word sends nothing.
                    if (args[0].equals("notify")) {
                        new Notify("staffchat").execute(sender, args);
                    }
                }
            } else {
                player.sendMessage(MessageUtils.getMessage("Settings.Errors.NoPermission"));
            }
        }
    }
}
