/*
 * Runs the plug-in jar in a BungeeProxy that is started once for the whole class, and checks what
 * each sender receives. Players are quit after every test so that one test's joins do not reach
 * the next. StandInTest's shared tests read the enable output and the config captured at start.
 */
package net.galrevik;

import java.io.File;
import java.nio.file.Files;

import net.md_5.bungee.api.ProxyServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

import standin.BungeeProxy;

/** ProxyServer takes one instance per JVM, so the tests share one proxy. */
class BungeeIT extends StandInTest {
    /**
     * The field is static so the folder lives as long as the single proxy that uses it.
     */
    @TempDir
    static File plugins;

    BungeeIT() {
        super("config-bungee.yml", "net.galrevik.StaffChatBungee.utils.BConfiguration");
    }

    @BeforeAll
    static void start() throws Exception {
        received.reset();
        host = new BungeeProxy(JAR, plugins, out);
        enabled = received();
        written = Files.readAllBytes(new File(plugins, "StaffChatReloaded/config.yml").toPath());
    }

    @AfterEach
    void quitAll() throws Exception {
        // Quitting a name that is not online does nothing, so all three names can always be
        // listed.
        type("quit alice", "quit bob", "quit carl");
    }

    @Override
    File config() {
        return new File(plugins, "StaffChatReloaded/config.yml");
    }

    @Override
    Object plugin() {
        return ProxyServer.getInstance().getPluginManager().getPlugin("StaffChatReloaded");
    }

    @Test
    void infoShowsVersion() throws Exception {
        type("join alice staff");
        String info = "[alice] §eStaffChatReloaded v1.0.0 by ExampleDevs.\n[alice] §eType \"/staffchat help\" for more information.\n";
        // The /schat form must print the same lines as /staffchat, with no usage line after them.
        assertEquals(info + info + info, type("alice /staffchat", "alice /staffchat info", "alice /schat info"));
    }

    @Test
    void helpShowsPage() throws Exception {
        type("join alice staff");
        String help = type("alice /schat help");
        assertTrue(help.startsWith(HELP) && help.lines().count() == 7, help);
    }

    @Test
    void staffJoinAndQuitAreAnnouncedToStaff() throws Exception {
        type("join alice staff");
        assertEquals("", type("join carl"));
        assertEquals(toStaff("§bbob §ajoined the network."), type("join bob staff"));
        assertEquals(toStaff("§bbob §cleft the network."), type("quit bob"));
    }

    @Test
    void noPermission() throws Exception {
        type("join carl");
        // Each refusal is a single line, without the usage line the Bukkit build adds.
        assertEquals(DENIED + DENIED + DENIED, type("carl /staffchat", "carl /schat help", "carl /sc hi"));
    }
}
