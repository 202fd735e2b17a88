// Stand-in for a BungeeCord proxy, not a real one: the real API's PluginManager loads the plug-ins in
// the folder of the jar named.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeProxy extends ProxyServer implements Host {
    private final Logger logger = Logger.getLogger("BungeeProxy");
    private final Map<String, ProxiedPlayer> online = new LinkedHashMap<>();
    private final PrintStream out;
    private final CommandSender console;
    private final File pluginsFolder;
    private final PluginManager pluginManager;

    public BungeeProxy(File jar, File pluginsFolder, PrintStream out) {
        this.out = out;
        this.pluginsFolder = pluginsFolder;
        console = Senders.create(CommandSender.class, "console", false, out);
        ProxyServer.setInstance(this);
        pluginManager = new PluginManager(this);
        pluginManager.detectPlugins(jar.getAbsoluteFile().getParentFile());
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
    }

    public static void main(String[] args) throws Exception {
        new BungeeProxy(new File(args[0]), new File("plugins"), System.out).run(System.in);
    }

    @Override
    public void join(String name, boolean staff) {
        ProxiedPlayer player = Senders.create(ProxiedPlayer.class, name, staff, out);
        online.put(name, player);
        // The event gets no target server and a callback that does nothing, where BungeeCord
        // connects the player once the event completes.
        pluginManager.callEvent(new PostLoginEvent(player, null, (result, error) -> { }));
    }

    @Override
    public void quit(String name) {
        if (online.containsKey(name)) {
            pluginManager.callEvent(new PlayerDisconnectEvent(online.get(name)));
            online.remove(name);
        }
    }

    @Override
    public void command(String name, String commandLine) {
        CommandSender sender = name.equals("console") ? console : online.get(name);
        if (sender != null) {
            pluginManager.dispatchCommand(sender, commandLine);
        }
    }

    @Override
    public void disable() {
        // Only onDisable runs, in load order, where BungeeCord's shutdown goes in reverse order
        // and also cancels each plug-in's tasks.
        for (Plugin plugin : pluginManager.getPlugins()) {
            plugin.onDisable();
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Collection<ProxiedPlayer> getPlayers() {
        // Returns a live view of the map, where BungeeCord returns an unmodifiable copy.
        return online.values();
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CommandSender getConsole() {
        return console;
    }

    @Override
    public File getPluginsFolder() {
        return pluginsFolder;
    }

    @Override
    public Collection<String> getDisabledCommands() {
        // Nothing is disabled here, where BungeeCord returns the disabled commands from its
        // config.
        return List.of();
    }

    @Override
    public ProxyConfig getConfig() {
        // Every ProxyConfig call answers false, so a method returning another type throws, where
        // BungeeCord gives its configured values.
        return (ProxyConfig) Proxy.newProxyInstance(ProxyConfig.class.getClassLoader(), new Class<?>[] {ProxyConfig.class}, (self, method, args) -> false);
    }

    // Nothing here calls the rest.
    private static <T> T unsupported() {
        throw new UnsupportedOperationException();
    }

    @Override public String getName() { return unsupported(); }
    @Override public String getVersion() { return unsupported(); }
    @Override public String getTranslation(String name, Object... args) { return unsupported(); }
    @Override public ProxiedPlayer getPlayer(String name) { return unsupported(); }
    @Override public ProxiedPlayer getPlayer(UUID uuid) { return unsupported(); }
    @Override public Map<String, ServerInfo> getServers() { return unsupported(); }
    @Override public ServerInfo getServerInfo(String name) { return unsupported(); }
    @Override public ConfigurationAdapter getConfigurationAdapter() { return unsupported(); }
    @Override public void setConfigurationAdapter(ConfigurationAdapter adapter) { unsupported(); }
    @Override public ReconnectHandler getReconnectHandler() { return unsupported(); }
    @Override public void setReconnectHandler(ReconnectHandler handler) { unsupported(); }
    @Override public void stop() { unsupported(); }
    @Override public void stop(String reason) { unsupported(); }
    @Override public void registerChannel(String channel) { unsupported(); }
    @Override public void unregisterChannel(String channel) { unsupported(); }
    @Override public Collection<String> getChannels() { return unsupported(); }
    @Override public String getGameVersion() { return unsupported(); }
    @Override public int getProtocolVersion() { return unsupported(); }
    @Override public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return unsupported(); }
    @Override public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return unsupported(); }
    @Override public TaskScheduler getScheduler() { return unsupported(); }
    @Override public int getOnlineCount() { return unsupported(); }
    @Override public void broadcast(String message) { unsupported(); }
    @Override public void broadcast(BaseComponent... message) { unsupported(); }
    @Override public void broadcast(BaseComponent message) { unsupported(); }
    @Override public Collection<ProxiedPlayer> matchPlayer(String partialName) { return unsupported(); }
    @Override public Title createTitle() { return unsupported(); }
    @Override public Unsafe unsafe() { return unsupported(); }
}
