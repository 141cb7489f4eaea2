// Stands in for Bukkit.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public record Player(String getName) implements CommandSender {

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(getName.getBytes());
    }

    public Location getLocation() {
        return Bukkit.server.locations.get(getName);
    }

    /**
     * Always succeeds and returns nothing, unlike Bukkit, whose teleport reports success.
     */
    public void teleport(Location to) {
        Bukkit.server.locations.put(getName, to);
        System.out.println(getName + " is at " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(getName + ": " + message);
    }
}
