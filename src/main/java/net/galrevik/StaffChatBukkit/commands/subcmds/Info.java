/*
 * Shows the plugin name, the version read from the plugin descriptor through CmdHelper, and a
 * pointer to the help subcommand.
 */
package net.galrevik.StaffChatBukkit.commands.subcmds;

import net.galrevik.StaffChatBukkit.commands.CmdHelper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Info implements CommandExecutor, CmdHelper{

	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// The version comes from the loaded plugin's description, so it matches whatever the
    	// descriptor declares.
    	sender.sendMessage("§eStaffChatReloaded v"+getPluginVersion()+" by NorthwindDev.");
    	sender.sendMessage("§eType \"/staffchat help\" for more information." );
        return false;
    }
}
