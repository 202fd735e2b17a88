// Stand-in for the players and the console of both hosts, printing each message as "[NAME] text".
package standin;

import java.io.PrintStream;
import java.lang.reflect.Proxy;

public final class Senders {
    public static <T> T create(Class<T> type, String name, boolean staff, PrintStream out) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "getName":
                case "getDisplayName":
                case "toString":
                    return name;
                case "hasPermission":
                    return staff && args[0].equals("staffchatreloaded.staff");
                case "sendMessage":
                case "sendMessages":
                    for (Object message : args[0] instanceof String[] ? (Object[]) args[0] : args) {
                        out.println("[" + name + "] " + message);
                    }
                    return null;
                default:
                    // Any other sender method throws here, whereas the real Bukkit and BungeeCord
                    // senders implement all of them.
                    throw new UnsupportedOperationException(method.getName());
            }
        }));
    }
}
