/*
 * Bukkit entry point: on enable it stores itself as a static singleton, refuses to start without
 * PlaceholderAPI, then loads the config, binds the two command executors and registers the
 * join/quit listener. Configuration, CmdHelper and MessageUtils all reach the plugin or config
 * through statics, so the singleton must be set and the config loaded before any command or
 * listener runs.
 */
package net.galrevik.StaffChatBukkit;

import net.galrevik.StaffChatBukkit.commands.StaffChannel;
import net.galrevik.StaffChatBukkit.commands.StaffChat;
import net.galrevik.StaffChatBukkit.listeners.StaffsListener;
import net.galrevik.StaffChatBukkit.utils.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;

	@Override
 	public void onEnable() {
		// Set first, because Configuration copies this value into a static final field when its
		// class initializes inside registerConfiguration.
		instance = this;
			if (this.getServer().getPluginManager().getPlugin("PlaceholderAPI") == null) {
				Bukkit.getConsoleSender().sendMessage("§7[§bStaff§3Chat§7] §c*******************WARNING FROM STAFFCHATRELOADED-BUKKIT****************************");
				Bukkit.getConsoleSender().sendMessage("§7[§bStaff§3Chat§7] §cThe pre-dependency plugin PlaceholderAPI could not be found.");
				Bukkit.getConsoleSender().sendMessage("§7[§bStaff§3Chat§7] §cStaffChatReloaded has been disabled. Please download PlaceholderAPI on SpigotMC:");
				Bukkit.getConsoleSender().sendMessage("§7[§bStaff§3Chat§7] §chttps://www.spigotmc.org/resources/placeholderapi.6245/");
				Bukkit.getConsoleSender().sendMessage("§7[§bStaff§3Chat§7] §c************************************************************************************");
				// Disabling and then returning skips config loading and all registration, so no
				// command or listener runs without PlaceholderAPI, which StaffsListener calls
				// directly.
				Bukkit.getPluginManager().disablePlugin(this);
            return;
        }
			// Loaded before the executors and listener are bound, since every message they send is
			// read from this config.
			Configuration.registerConfiguration();
	        registerCommand("staffchat", new StaffChat());
	        registerCommand("staffchannel", new StaffChannel());
	        registerListener(new StaffsListener());
			Bukkit.getConsoleSender().sendMessage("§7[§bStaff§3Chat§7] §aPlugin has been loaded!");
    }

	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§7[§bStaff§3Chat§7] §cPlugin has been disabled!");
	}

	public static Main getInstance() {
		return instance;
	}

	/**
	 * The name must be declared in the plugin descriptor, otherwise getCommand yields no command
	 * object to set the executor on.
	 */
	public void registerCommand(String name, CommandExecutor executor) {
		this.getCommand(name).setExecutor(executor);
	}

	public void registerListener(Listener listener) {
		this.getServer().getPluginManager().registerEvents(listener, this);
	}
}
