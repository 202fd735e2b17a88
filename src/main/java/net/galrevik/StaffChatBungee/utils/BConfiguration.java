/*
 * Keeps the plugin's YAML configuration in static state. registerConfiguration creates the data
 * folder, copies the bundled config-bungee.yml to config.yml if that file is absent, and loads it.
 * Later reads and saves use that loaded copy. getConfig returns null until registerConfiguration
 * has run, so that method must be called first.
 */
package net.galrevik.StaffChatBungee.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import net.galrevik.StaffChatBungee.Main;

public class BConfiguration {
    /**
     * Taken once from Main.getInstance(), when this class is first initialized.
     */
    private static final Main plugin = Main.getInstance();
    private static File configF;
    private static Configuration configC;

    public static void registerConfiguration() {
        File dataFolder = plugin.getDataFolder();
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }
        configF = new File(dataFolder, "config.yml");
        // An existing config.yml is never overwritten, so user edits survive restarts.
        if (!configF.exists()) {
            try (InputStream in = plugin.getResourceAsStream("config-bungee.yml")) {
                Files.copy(in, configF.toPath());
            } catch (IOException e) {
                // I/O failures are wrapped as unchecked exceptions, so callers do not have to
                // declare them.
                throw new UncheckedIOException(e);
            }
        }
        try {
            configC = ConfigurationProvider.getProvider(YamlConfiguration.class).load(configF);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void saveReloadConfiguration() {
        try {
            ConfigurationProvider.getProvider(YamlConfiguration.class).save(configC, configF);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // A failed save is thrown, but a failed reload is swallowed and the configuration loaded
        // earlier stays in use.
        try {
            configC = ConfigurationProvider.getProvider(YamlConfiguration.class).load(configF);
        } catch (IOException ignored) {
        }
    }

    public static Configuration getConfig() {
        return configC;
    }
}
