/*
 * Sends a staff notice across a BungeeCord proxy: the arguments after the first, joined with
 * single spaces, go through the Settings.StaffNotify template to each connected player holding
 * staffchatreloaded.staff, the sender included.
 */
package net.galrevik.StaffChatBungee.commands.subcmds;

import java.util.Arrays;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.galrevik.StaffChatBungee.commands.CmdHelper;
import net.galrevik.StaffChatBungee.utils.MessageUtils;

/**
 * Run directly from StaffChat with two or more arguments, after its console and permission checks;
 * args[0] is still "notify".
 */
public class Notify extends Command implements CmdHelper {
    public Notify(String name) {
        // Given only a name, BungeeCord's Command has no permission and no aliases, so it adds no
        // check of its own.
        super(name);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        ProxiedPlayer player = (ProxiedPlayer) sender;
        // For example, args {"notify", "hi"} gives "hi".
        String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
        for (ProxiedPlayer players : ProxyServer.getInstance().getPlayers()) {
            if (players.hasPermission("staffchatreloaded.staff")) {
                players.sendMessage(MessageUtils.getMessage("Settings.StaffNotify").replace("{player}", player.getDisplayName()).replace("{message}", message));
            }
        }
    }
}
