/*
 * Lets a player save a home under one name through the HomeDataManager; this class checks no
 * limit, because HomeSetListener cancels over-limit calls first, and non-players or argument
 * counts other than one get false.
 */
package net.elretia.homes;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHomeCommand implements CommandExecutor {

    private final HomeDataManager homeDataManager;

    public SetHomeCommand(HomeDataManager homeDataManager) {
        this.homeDataManager = homeDataManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player) || args.length != 1) {
            return false;
        }
        homeDataManager.setHome(player, args[0]);
        return true;
    }
}
