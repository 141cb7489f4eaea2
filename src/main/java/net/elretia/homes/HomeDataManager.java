/*
 * Keeps each player's homes, home limit and home count in a YAML file for that player under the
 * plugin's data folder. Every public method first calls getPlayerConfig, which loads the file on
 * first use and then returns the same in-memory configuration. Each change is written back right
 * away through savePlayerConfig. The limit and the count are integer keys stored next to a homes
 * section, whose child keys are home names holding world, coordinates, yaw and pitch.
 */
package net.elretia.homes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class HomeDataManager {

    private final JavaPlugin plugin;
    /**
     * Loaded player files, keyed by UUID; this class never removes entries, so each file is read
     * from disk at most once per manager.
     */
    private final Map<UUID, FileConfiguration> playerConfigs;

    public HomeDataManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.playerConfigs = new HashMap<>();
    }

    public int getHomeLimit(Player player) {
        FileConfiguration config = getPlayerConfig(player);
        // A player with no saved limit, including one whose file does not exist yet, gets one
        // home.
        return config.getInt("homeLimit", 1); // Default to 1 if not set
    }

    /**
     * Adds to the stored limit, starting from 1 when it is unset, so adding 2 for a new player
     * stores 3.
     */
    public void addHomes(Player player, int additionalHomes) {
        FileConfiguration config = getPlayerConfig(player);
        int currentHomes = config.getInt("homeLimit", 1); // Default to 1 if not set
        int newHomes = currentHomes + additionalHomes;
        config.set("homeLimit", newHomes);
        savePlayerConfig(player);
    }

    public int getHomeCount(Player player) {
        FileConfiguration config = getPlayerConfig(player);
        return config.getInt("homeCount", 0);
    }

    public void setHomeCount(Player player, int homeCount) {
        FileConfiguration config = getPlayerConfig(player);
        config.set("homeCount", homeCount);
        savePlayerConfig(player);
    }

    /**
     * With the defaults (count 0, limit 1), this stays true until the player has set one home.
     */
    public boolean canSetHome(Player player) {
        int homeCount = getHomeCount(player);
        int homeLimit = getHomeLimit(player);
        return homeCount < homeLimit;
    }

    public void setHome(Player player, String homeName) {
        FileConfiguration config = getPlayerConfig(player);
        // The trailing dot lets the field keys below form paths such as homes.<name>.world.
        String path = "homes." + homeName + ".";

        // Check if home already exists
        if (config.contains(path)) {
            player.sendMessage("Home '" + homeName + "' already exists.");
            return;
        }

        if (player.getLocation() != null) {
            Location location = player.getLocation();
            config.set(path + "world", location.getWorld().getName());
            config.set(path + "x", location.getX());
            config.set(path + "y", location.getY());
            config.set(path + "z", location.getZ());
            config.set(path + "yaw", location.getYaw());
            config.set(path + "pitch", location.getPitch());
            savePlayerConfig(player);
            // The location is saved first; setHomeCount then raises the count and saves the file a
            // second time.
            setHomeCount(player, getHomeCount(player) + 1);
            player.sendMessage("Home '" + homeName + "' has been set.");
        } else {
            player.sendMessage("Unable to set home. Please try again.");
        }
    }

    public void deleteHome(Player player, String homeName) {
        FileConfiguration config = getPlayerConfig(player);
        // With no trailing dot, the path names the whole home section, so setting it to null drops
        // all of that home's fields together.
        String path = "homes." + homeName;

        if (config.contains(path)) {
            config.set(path, null); // Remove the section
            savePlayerConfig(player);
            setHomeCount(player, getHomeCount(player) - 1); // Decrement the home count
            player.sendMessage("Home '" + homeName + "' has been deleted.");
        } else {
            player.sendMessage("Home '" + homeName + "' does not exist.");
        }
    }

    public boolean doesHomeExist(Player player, String homeName) {
        FileConfiguration config = getPlayerConfig(player);
        return config.contains("homes." + homeName);
    }

    public void teleportToHome(Player player, String homeName) {
        FileConfiguration config = getPlayerConfig(player);
        String path = "homes." + homeName + ".";

        if (doesHomeExist(player, homeName)) {
            String worldName = config.getString(path + "world");
            double x = config.getDouble(path + "x");
            double y = config.getDouble(path + "y");
            double z = config.getDouble(path + "z");
            float yaw = (float) config.getDouble(path + "yaw");
            // Yaw and pitch are read as doubles and narrowed to float for the Location
            // constructor.
            float pitch = (float) config.getDouble(path + "pitch");

            // Bukkit's getWorld returns null for a world name that is not loaded, and the Location
            // keeps that null world, which the check below catches before teleporting.
            Location location = new Location(plugin.getServer().getWorld(worldName), x, y, z, yaw, pitch);
            if (location.getWorld() == null) {
                player.sendMessage("World '" + worldName + "' is not loaded.");
                return;
            }
            player.teleport(location);
            player.sendMessage("Teleported to home '" + homeName + "'.");
        } else {
            player.sendMessage("Home '" + homeName + "' does not exist.");
        }
    }

    public List<String> getHomeNames(Player player) {
        FileConfiguration config = getPlayerConfig(player);
        ConfigurationSection homesSection = config.getConfigurationSection("homes");
        if (homesSection != null) {
            // getKeys(false) returns only the direct children of homes, which are the home names,
            // not their coordinate fields.
            return new ArrayList<>(homesSection.getKeys(false));
        }
        return new ArrayList<>();
    }

    /**
     * Loads players/<uuid>.yml on the first request; YamlConfiguration.loadConfiguration gives an
     * empty configuration when the file does not exist, and the result is cached.
     */
    private FileConfiguration getPlayerConfig(Player player) {
        UUID playerUniqueId = player.getUniqueId();
        if (playerConfigs.containsKey(playerUniqueId)) {
            return playerConfigs.get(playerUniqueId);
        }
        
        File configFile = new File(plugin.getDataFolder(), "players/" + playerUniqueId + ".yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        playerConfigs.put(playerUniqueId, config);
        return config;
    }

    private void savePlayerConfig(Player player) {
        UUID playerUniqueId = player.getUniqueId();
        FileConfiguration config = playerConfigs.get(playerUniqueId);
        // Does nothing for a player whose configuration was never loaded into the cache.
        if (config != null) {
            File configFile = new File(plugin.getDataFolder(), "players/" + playerUniqueId + ".yml");
            try {
                config.save(configFile);
            } catch (IOException e) {
                // A failed save is only logged, so the in-memory values stay changed while the
                // file keeps its old contents.
                plugin.getLogger().warning("Could not save config file for player " + player.getName());
            }
        }
    }
}
