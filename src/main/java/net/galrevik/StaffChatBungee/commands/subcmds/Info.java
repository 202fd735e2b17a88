/*
 * Sends the sender two lines: the plugin name with its version, then a pointer to the help
 * subcommand.
 */
package net.galrevik.StaffChatBungee.commands.subcmds;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Command;
import net.galrevik.StaffChatBungee.commands.CmdHelper;

public class Info extends Command implements CmdHelper {
    public Info(String name) {
        super(name);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The version comes from the plugin description through CmdHelper.
        sender.sendMessage("§eStaffChatReloaded v" + getPluginVersion() + " by ExampleDevs.");
        sender.sendMessage("§eType \"/staffchat help\" for more information.");
    }
}
