// Stand-in for a Bukkit game server, not a real one: the plug-in comes from the jar named first, with
// PlaceholderAPI installed unless --no-placeholderapi follows.
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitServer implements Server, PluginManager, Host {
    private final PrintStream out;
    private final boolean placeholderApi;
    private final CommandSender console;
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final JavaPlugin plugin;
    private boolean enabled = true;

    public BukkitServer(File jar, File pluginsFolder, boolean placeholderApi, PrintStream out) throws Exception {
        this.out = out;
        this.placeholderApi = placeholderApi;
        console = Senders.create(CommandSender.class, "console", false, out);
        Bukkit.setServer(this);
        PluginDescriptionFile description;
        try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
            description = new PluginDescriptionFile(in);
        }
        description.getCommands().forEach((command, keys) -> commands.put(command, new PluginCommand((String) keys.get("usage"))));
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        // Only onEnable runs, where a Bukkit server calls onLoad before it.
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        boolean placeholderApi = !Arrays.asList(args).contains("--no-placeholderapi");
        new BukkitServer(new File(args[0]), new File("plugins"), placeholderApi, System.out).run(System.in);
    }

    @Override
    public CommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return online.values();
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    @Override
    public Plugin getPlugin(String name) {
        if (name.equals(plugin.getDescription().getName())) {
            return plugin;
        }
        // PlaceholderAPI is reported as a new empty plug-in on each call, where Bukkit returns the
        // one loaded instance.
        return name.equals("PlaceholderAPI") && placeholderApi ? new JavaPlugin() { } : null;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // The owner is ignored and only public methods are scanned, where Bukkit also takes
        // non-public ones declared on the listener's class and ties each handler to its plug-in.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    @Override
    public void disablePlugin(Plugin owner) {
        if (enabled) {
            enabled = false;
            owner.onDisable();
            commands.clear();
            handlers.clear();
        }
    }

    @Override
    public void join(String name, boolean staff) throws Exception {
        Player player = Senders.create(Player.class, name, staff, out);
        online.put(name, player);
        call(new PlayerJoinEvent(player));
    }

    @Override
    public void quit(String name) throws Exception {
        if (online.containsKey(name)) {
            call(new PlayerQuitEvent(online.get(name)));
            online.remove(name);
        }
    }

    @Override
    public void command(String name, String commandLine) {
        CommandSender sender = name.equals("console") ? console : online.get(name);
        String[] words = commandLine.split(" ");
        // Only names listed under commands in plugin.yml match, where Bukkit also accepts their
        // aliases.
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (sender == null) {
            return;
        }
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    @Override
    public void disable() {
        disablePlugin(plugin);
    }

    private void call(Object event) throws Exception {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                handler.getValue().invoke(handler.getKey(), event);
            }
        }
    }
}
