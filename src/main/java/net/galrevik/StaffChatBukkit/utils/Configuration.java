/*
 * Holds the plugin's single config.yml in static fields: registerConfiguration creates the data
 * folder, copies the bundled config-bukkit.yml on first run and loads it, after which getConfig
 * serves the loaded copy and saveReloadConfiguration writes it out and reads it back.
 */
package net.galrevik.StaffChatBukkit.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.galrevik.StaffChatBukkit.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {
	
	/**
	 * Captured once at class initialization, so Main.onEnable must have set the instance before
	 * this class is first used.
	 */
	private static final Main plugin = Main.getInstance();
	
	private static File configF;
	private static FileConfiguration configC;

	public static void registerConfiguration() {
		File plgF = plugin.getDataFolder();
		if (!plgF.exists()) {
			plgF.mkdirs();
		}

		configF = new File(plgF, "config.yml");
		// Copy the bundled default config on first run
		if (!configF.exists()) {
			try {
				try (InputStream in = plugin.getClass().getClassLoader().getResourceAsStream(
						"config-bukkit.yml")) {

					Files.copy(in, configF.toPath());
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		// The file is parsed once here; later edits on disk are not seen until
		// saveReloadConfiguration or another registration.
		configC = YamlConfiguration.loadConfiguration(configF);
	}

	/**
	 * Saves first, so in-memory changes overwrite the file before it is reloaded; an IOException
	 * is rethrown unchecked and leaves configC as it was.
	 */
	public static void saveReloadConfiguration() {
		try {
			configC.save(configF);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		 configC = YamlConfiguration.loadConfiguration(configF);
	}
	
	public static FileConfiguration getConfig() {
		return configC;
	}
}
