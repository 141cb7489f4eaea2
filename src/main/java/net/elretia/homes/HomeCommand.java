/*
 * Handles the home command for players: with no argument it lists their home names, with one it
 * teleports them to that home, and with more arguments, or from a non-player, it returns false.
 */
package net.elretia.homes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeCommand implements CommandExecutor {

    private final HomeDataManager homeDataManager;

    public HomeCommand(HomeDataManager homeDataManager) {
        this.homeDataManager = homeDataManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player) || args.length > 1) {
            return false;
        }
        if (args.length == 0) {
            // The names print in list form, as in "Homes: [a, b]".
            player.sendMessage("Homes: " + homeDataManager.getHomeNames(player));
        } else {
            homeDataManager.teleportToHome(player, args[0]);
        }
        return true;
    }
}
