/*
 * Handles /staffchannel on a BungeeCord proxy: a staff player's words, joined with single spaces,
 * go through the Settings.StaffChannel template to each connected player holding
 * staffchatreloaded.staff. The constructor passes name, permission and aliases to BungeeCord's
 * Command, and execute turns away console senders, players without the permission and empty input
 * with error texts.
 */
package net.galrevik.StaffChatBungee.commands;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.galrevik.StaffChatBungee.utils.MessageUtils;

/**
 * /staffchannel (alias /sc): sends the typed words to every online staff player, after StaffChat's
 * checks in StaffChat's order.
 */
public class StaffChannel extends Command implements CmdHelper {
    public StaffChannel(String name, String permission, String... aliases) {
        // BungeeCord only calls execute for senders holding this permission, or for any sender
        // when it is null or empty.
        super(name, permission, aliases);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        if (!(sender instanceof ProxiedPlayer)) {
            // execute returns nothing, so unlike the Bukkit executor no usage line follows a
            // refusal.
            sender.sendMessage(MessageUtils.getMessage("Settings.Errors.ExecutedByConsole").replace("{plugin-prefix}", MessageUtils.getMessage("Settings.Prefix")));
        } else {
            ProxiedPlayer player = (ProxiedPlayer) sender;
            if (player.hasPermission("staffchatreloaded.staff")) {
                if (args.length == 0) {
                    player.sendMessage(MessageUtils.getMessage("Settings.Errors.SyntaxError").replace("{command-usage}", "/staffchannel <message>"));
                    return;
                }
                String message = String.join(" ", args);
                for (ProxiedPlayer players : ProxyServer.getInstance().getPlayers()) {
                    if (players.hasPermission("staffchatreloaded.staff")) {
                        // {player} is replaced before {message}, so typed text is never expanded.
                        players.sendMessage(MessageUtils.getMessage("Settings.StaffChannel").replace("{player}", player.getDisplayName()).replace("{message}", message));
                    }
                }
            } else {
                player.sendMessage(MessageUtils.getMessage("Settings.Errors.NoPermission"));
            }
        }
    }
}
