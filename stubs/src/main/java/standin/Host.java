// Stand-in: the input of the Bukkit server and BungeeCord proxy stand-ins.
package standin;

import java.io.InputStream;
import java.util.Scanner;

public interface Host {
    void join(String name, boolean staff) throws Exception;

    void quit(String name) throws Exception;

    void command(String name, String commandLine) throws Exception;

    void disable();

    /** One line: "join NAME", "join NAME staff", "quit NAME" or "NAME /command args...". */
    default void type(String line) throws Exception {
        String[] words = line.trim().split(" ", 2);
        if (words.length < 2) {
            return;
        }
        if (words[0].equals("join")) {
            join(words[1].split(" ")[0], words[1].endsWith(" staff"));
        } else if (words[0].equals("quit")) {
            quit(words[1]);
        } else if (words[1].startsWith("/")) {
            command(words[0], words[1].substring(1));
        }
    }

    default void run(InputStream in) throws Exception {
        Scanner lines = new Scanner(in);
        while (lines.hasNextLine()) {
            type(lines.nextLine());
        }
        disable();
    }
}
