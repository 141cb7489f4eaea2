/*
 * Sets up the plugin when it is enabled. It builds one HomeDataManager and passes that same
 * instance to the four command executors and the home-set listener. All of them therefore read and
 * write the same cached player data.
 */
package net.elretia.homes;

import org.bukkit.plugin.java.JavaPlugin;

public class AccumulativeHomesPlugin extends JavaPlugin {

    private HomeDataManager homeDataManager;

    @Override
    public void onEnable() {
        // Initialize the HomeDataManager
        homeDataManager = new HomeDataManager(this);

        // Register commands
        getCommand("addhomes").setExecutor(new AddHomesCommand(homeDataManager));
        getCommand("sethome").setExecutor(new SetHomeCommand(homeDataManager)); 
        getCommand("home").setExecutor(new HomeCommand(homeDataManager));

        getCommand("delhome").setExecutor(new DelHomeCommand(homeDataManager)); 

        // Register listeners
        getServer().getPluginManager().registerEvents(new HomeSetListener(homeDataManager), this);
    }
}
