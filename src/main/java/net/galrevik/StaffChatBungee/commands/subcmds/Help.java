/*
 * Prints a fixed, single-page help list of the plugin's commands to the sender and ignores the
 * arguments.
 */
package net.galrevik.StaffChatBungee.commands.subcmds;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;
import net.galrevik.StaffChatBungee.commands.CmdHelper;

public class Help extends Command implements CmdHelper {
    public Help(String name) {
        super(name);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // These lines carry the section-sign color code directly, so they do not go through the
        // '&' translation used for configured messages.
        sender.sendMessages(
                "§e---- StaffChatReloaded Help List (Page 1 of 1) ----",
                "§e/staffchannel <message> - Send a message to staff channel",
                "§e/staffchat - Main command of the plugin",
                "§e  * info - View plugin information",
                "§e  * help - View plugin help list",
                "§e  * notify - Send a notification to all staffs",
                "§e--------------------------------------------"
        );
    }
}
