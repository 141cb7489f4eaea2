// Stands in for a Bukkit server: enables the plug-in and runs lines typed for players.
// A world is loaded while a player stands in it.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final Map<String, Location> locations = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    public final File dataFolder;
    private final Map<Listener, JavaPlugin> listeners = new HashMap<>();

    public Server(File plugins) throws Exception {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        dataFolder = new File(plugins, (String) description.get("name"));
        ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        new Server(new File("plugins")).run(new Scanner(System.in));
    }

    public void run(Scanner input) throws Exception {
        while (input.hasNextLine()) {
            String[] words = input.nextLine().split(" ");
            locations.putIfAbsent(words[0], new Location(new World("world"), 0, 64, 0, 0, 0));
            if (words[1].equals("at")) {
                locations.put(words[0], new Location(new World(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), Double.parseDouble(words[5]), 0, 0));
                continue;
            }
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(new Player(words[0]),
                    String.join(" ", Arrays.copyOfRange(words, 1, words.length)), new boolean[1]);
            for (Listener listener : listeners.keySet()) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        // Every annotated method gets every event, unlike Bukkit, which calls a
                        // handler only for events of its parameter type.
                        method.invoke(listener, event);
                    }
                }
            }
            // The label is looked up as typed, unlike Bukkit, which lowercases it, so "/SetHome"
            // reaches only the listener.
            Command command = commands.get(words[1].substring(1));
            if (!event.cancelled()[0] && command != null) {
                // A false result is ignored, unlike Bukkit, which then shows the command's usage
                // text if one is set.
                command.executor.onCommand(event.getPlayer(), command, words[1].substring(1),
                        Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }

    public World getWorld(String name) {
        return locations.values().stream().map(Location::getWorld).filter(new World(name)::equals).findAny().orElse(null);
    }

    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.put(listener, plugin);
    }
}
