// Stands in for Bukkit.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {

    public static Server server;

    public static Player getPlayer(String name) {
        // Matches the exact name only, case-sensitively, unlike Bukkit, which also accepts a name
        // prefix in any case.
        return server.locations.containsKey(name) ? new Player(name) : null;
    }
}
