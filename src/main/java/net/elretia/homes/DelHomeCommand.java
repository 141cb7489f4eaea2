/*
 * Lets a player delete one of their homes by name through the shared HomeDataManager, which
 * handles the outcome; a sender that is not a player, or any argument count but one, gets false.
 */
package net.elretia.homes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelHomeCommand implements CommandExecutor {

    private final HomeDataManager homeDataManager;

    public DelHomeCommand(HomeDataManager homeDataManager) {
        this.homeDataManager = homeDataManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player) || args.length != 1) {
            return false;
        }
        homeDataManager.deleteHome(player, args[0]);
        return true;
    }
}
