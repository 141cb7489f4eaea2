// Stands in for Bukkit.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {

    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.server;
    }

    public Command getCommand(String name) {
        return Bukkit.server.commands.get(name);
    }

    public File getDataFolder() {
        return Bukkit.server.dataFolder;
    }

    public Logger getLogger() {
        // Global logger, unlike Bukkit's logger named for the plugin.
        return Logger.getGlobal();
    }
}
