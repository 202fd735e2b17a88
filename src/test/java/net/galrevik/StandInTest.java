/*
 * Shared base of the Bukkit and BungeeCord integration tests. All sender output lands in one UTF-8
 * buffer through out. type clears that buffer, feeds each line to the current host and returns
 * what was printed. Subclasses start host, fill enabled and written, and supply their platform's
 * config file and plug-in. The tests declared here run in each subclass.
 */
package net.galrevik;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarFile;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

import standin.Host;

/** The jobs both hosts share, typed to a stand-in as its input would be. */
abstract class StandInTest {
    /**
     * Without the plugin.jar system property, this throws a NullPointerException when the class
     * initialises.
     */
    static final File JAR = new File(System.getProperty("plugin.jar"));
    static final String PREFIX = "§7[§bStaff§3Chat§7] ";
    static final String USAGE = "/staffchat <info|help|notify> [notify: message...]\n";
    static final String DENIED = "[carl] " + PREFIX + "§cYou do not have permission to do that.\n";
    static final String HELP = "[alice] §e---- StaffChatReloaded Help List (Page 1 of 1) ----\n";
    static final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /**
     * Autoflush and UTF-8 make each printed line, § included, readable at once through received.
     */
    static final PrintStream out = new PrintStream(received, true, StandardCharsets.UTF_8);
    static Host host;
    static String enabled;
    static byte[] written;
    final String defaultConfig;
    final String configuration;

    StandInTest(String defaultConfig, String configuration) {
        this.defaultConfig = defaultConfig;
        this.configuration = configuration;
    }

    abstract File config();

    abstract Object plugin();

    static String received() {
        String text = received.toString(StandardCharsets.UTF_8);
        received.reset();
        return text;
    }

    static String type(String... lines) throws Exception {
        received.reset();
        for (String line : lines) {
            host.type(line);
        }
        return received();
    }

    /** What alice and bob, the online staff, both get. */
    static String toStaff(String message) {
        // Alice comes before bob because both hosts list online players in join order, so callers
        // must join alice first.
        return "[alice] " + PREFIX + message + "\n[bob] " + PREFIX + message + "\n";
    }

    @Test
    void enableWritesDefaultConfig() throws Exception {
        assertEquals("[console] " + PREFIX + "§aPlugin has been loaded!\n", enabled);
        try (JarFile jar = new JarFile(JAR)) {
            assertArrayEquals(jar.getInputStream(jar.getEntry(defaultConfig)).readAllBytes(), written);
        }
    }

    @Test
    void notifyReachesOnlineStaff() throws Exception {
        type("join alice staff", "join bob staff", "join carl");
        assertEquals(toStaff("§6[Notify] §balice§7: §erestart at noon"), type("alice /staffchat notify restart at noon"));
    }

    @Test
    void staffChannelReachesOnlineStaff() throws Exception {
        type("join alice staff", "join carl", "join bob staff");
        // Bob, the sender, gets his own message, while carl, who joined between the two, gets
        // nothing.
        assertEquals(toStaff("§bbob§7: §fhello there"), type("bob /staffchannel hello there"));
    }

    @Test
    void refusals() throws Exception {
        type("join alice staff");
        String console = "[console] " + PREFIX + "§cOnly players can use this command.\n";
        assertEquals(console + console, type("console /staffchat", "console /staffchannel hi"));
        String syntax = "[alice] " + PREFIX + "§cUsage: " + USAGE;
        // An unknown subcommand and notify with no message both give the syntax error.
        assertEquals(syntax + syntax, type("alice /staffchat foo", "alice /staffchat notify"));
        assertEquals("[alice] " + PREFIX + "§cUsage: /staffchannel <message>\n", type("alice /staffchannel"));
    }

    /** Through the plug-in's class loader: settings are written back and read again; both fail when the folder is a file. */
    @Test
    void saveReloadConfiguration() throws Exception {
        // Loading through the plug-in's own class loader reaches the Configuration class that the
        // running plug-in uses, so the static state checked is the plug-in's own.
        Class<?> type = plugin().getClass().getClassLoader().loadClass(configuration);
        Object loaded = type.getMethod("getConfig").invoke(null);
        Files.writeString(config().toPath(), "Settings: {}\n");
        type.getMethod("saveReloadConfiguration").invoke(null);
        assertTrue(Files.readString(config().toPath()).contains("&7[&bStaff&3Chat&7]"));
        assertNotSame(loaded, type.getMethod("getConfig").invoke(null));
        File folder = config().getParentFile();
        config().delete();
        folder.delete();
        // The config must be deleted first because File.delete fails on a non-empty folder; a
        // plain file then stands where the folder was.
        folder.createNewFile();
        // Method.invoke wraps whatever the method throws in InvocationTargetException, which
        // Exception.class also matches.
        assertThrows(Exception.class, () -> type.getMethod("registerConfiguration").invoke(null));
        assertThrows(Exception.class, () -> type.getMethod("saveReloadConfiguration").invoke(null));
    }
}
