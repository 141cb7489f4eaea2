/*
 * Handles a command that adds a signed count to a named online player's home limit and tells the
 * sender the new limit.
 */
package net.elretia.homes;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddHomesCommand implements CommandExecutor {

    private final HomeDataManager homeDataManager;

    public AddHomesCommand(HomeDataManager homeDataManager) {
        this.homeDataManager = homeDataManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = args.length == 2 ? Bukkit.getPlayer(args[0]) : null;
        // The count may have an optional minus and at most nine digits, so parseInt cannot
        // overflow; an unknown player or text like "one" returns false.
        if (player == null || !args[1].matches("-?\\d{1,9}")) {
            return false;
        }
        homeDataManager.addHomes(player, Integer.parseInt(args[1]));
        sender.sendMessage(player.getName() + "'s home limit is now " + homeDataManager.getHomeLimit(player) + ".");
        return true;
    }
}
