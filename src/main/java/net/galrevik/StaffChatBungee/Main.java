/*
 * BungeeCord entry point: it stores itself as a static singleton, loads the proxy config through
 * BConfiguration, then registers the join/quit listener and the two commands with the proxy's
 * plugin manager. The config is loaded before anything is registered so listener and command code
 * can read it as soon as they are called.
 */
package net.galrevik.StaffChatBungee;

import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;
import net.galrevik.StaffChatBungee.commands.StaffChannel;
import net.galrevik.StaffChatBungee.commands.StaffChat;
import net.galrevik.StaffChatBungee.listeners.StaffsListener;
import net.galrevik.StaffChatBungee.utils.BConfiguration;

public class Main extends Plugin {

	private static Main instance;

	@Override
	public void onEnable() {
		// Set before BConfiguration runs, as the other classes reach the plugin only through
		// getInstance.
		instance = this;
        BConfiguration.registerConfiguration();
        registerListener(new StaffsListener());
        // The second argument is the command's permission string, passed empty here; the last is
        // an alias, so /schat and /sc reach the same commands as /staffchat and /staffchannel.
        registerCommand(new StaffChat("staffchat", "", "schat"));
        registerCommand(new StaffChannel("staffchannel", "", "sc"));

        this.getProxy().getConsole().sendMessage("§7[§bStaff§3Chat§7] §aPlugin has been loaded!");
    }

	@Override
	public void onDisable() {
		this.getProxy().getConsole().sendMessage("§7[§bStaff§3Chat§7] §cPlugin has been disabled!");
	}

	public static Main getInstance() {
		return instance;
	}

	public void registerCommand(Command command) {
		this.getProxy().getPluginManager().registerCommand(this, command);
	}

    public void registerListener(Listener listener) {
		this.getProxy().getPluginManager().registerListener(this, listener);
	}
}
