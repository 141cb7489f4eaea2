/*
 * Cancels a /sethome command before it is dispatched when the HomeDataManager says the player
 * cannot set another home, and tells the player their limit instead.
 */
package net.elretia.homes;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class HomeSetListener implements Listener {

    private final HomeDataManager homeDataManager;

    public HomeSetListener(HomeDataManager homeDataManager) {
        this.homeDataManager = homeDataManager;
    }

    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
        Player player = event.getPlayer();
        // Only the first word is compared, and case is ignored, so "/SetHome b" is blocked too.
        if (event.getMessage().split(" ")[0].equalsIgnoreCase("/sethome") && !homeDataManager.canSetHome(player)) {
            event.setCancelled(true);
            player.sendMessage("Your home limit is " + homeDataManager.getHomeLimit(player) + ".");
        }
    }
}
