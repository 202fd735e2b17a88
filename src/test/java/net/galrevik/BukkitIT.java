/*
 * Runs the plug-in jar in a BukkitServer and checks what each sender receives. Before every test a
 * new server starts in a fresh plugins folder. The server's enable output and the config file it
 * writes fill the statics that StandInTest's shared tests check.
 */
package net.galrevik;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

import standin.BukkitServer;

class BukkitIT extends StandInTest {
    @TempDir
    File plugins;

    BukkitIT() {
        super("config-bukkit.yml", "net.galrevik.StaffChatBukkit.utils.Configuration");
    }

    @BeforeEach
    void start() throws Exception {
        // enabled and written are static in StandInTest, so each start overwrites what the
        // inherited enableWritesDefaultConfig compares.
        enabled = start(true);
        written = Files.readAllBytes(config().toPath());
    }

    String start(boolean placeholderApi) throws Exception {
        received.reset();
        host = new BukkitServer(JAR, plugins, placeholderApi, out);
        return received();
    }

    @Override
    File config() {
        return new File(plugins, "StaffChatReloaded/config.yml");
    }

    @Override
    Object plugin() {
        return Bukkit.getPluginManager().getPlugin("StaffChatReloaded");
    }

    @Test
    void infoShowsVersionThenUsage() throws Exception {
        type("join alice staff");
        String info = "[alice] §eStaffChatReloaded v1.0.0 by NorthwindDev.\n[alice] §eType \"/staffchat help\" for more information.\n[alice] " + USAGE;
        // Running the command with no arguments and running info must each print the same three
        // lines, ending in the usage line.
        assertEquals(info + info, type("alice /staffchat", "alice /staffchat info"));
    }

    @Test
    void helpShowsPageThenUsage() throws Exception {
        type("join alice staff");
        String help = type("alice /staffchat help");
        assertTrue(help.startsWith(HELP) && help.endsWith("[alice] §e--------------------------------------------\n[alice] " + USAGE), help);
    }

    @Test
    void staffJoinAndQuitAreAnnouncedToStaff() throws Exception {
        type("join alice staff");
        // A non-staff join is announced to nobody. Bob's own join reaches him too, because he is
        // already online when the event fires.
        assertEquals("", type("join carl"));
        assertEquals(toStaff("§bbob §7(bob) §ajoined the server."), type("join bob staff"));
        assertEquals(toStaff("§bbob §7(bob) §cleft the server."), type("quit bob"));
    }

    @Test
    void noPermission() throws Exception {
        type("join carl");
        // Each command gives the refusal followed by that command's usage line.
        assertEquals(DENIED + "[carl] " + USAGE + DENIED + "[carl] /staffchannel <message>\n", type("carl /staffchat", "carl /staffchannel hi"));
    }

    @Test
    void withoutPlaceholderApiThePluginDisablesItself() throws Exception {
        String log = start(false);
        assertTrue(log.contains("PlaceholderAPI could not be found.") && log.endsWith(PREFIX + "§cPlugin has been disabled!\n"), log);
        // Once the plug-in has disabled itself, its commands are unknown.
        assertEquals("[alice] Unknown command.\n", type("join alice staff", "alice /staffchat"));
    }

    @Test
    void existingConfigIsKept() throws Exception {
        String mine = "Settings:\n  Prefix: '&dMine'\n  Errors:\n    ExecutedByConsole: '{plugin-prefix} no'\n";
        Files.writeString(config().toPath(), mine);
        start(true);
        // The file's own prefix, with &d turned into §d, fills {plugin-prefix}, and the file is
        // left unchanged.
        assertEquals("[console] §dMine no\n", type("console /staffchat"));
        assertEquals(mine, Files.readString(config().toPath()));
    }
}
