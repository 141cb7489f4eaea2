// Stands in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * The message is fixed here, while Bukkit's event also lets listeners change it with setMessage.
 */
public record PlayerCommandPreprocessEvent(Player getPlayer, String getMessage, boolean[] cancelled) {

    public void setCancelled(boolean cancel) {
        cancelled[0] = cancel;
    }
}
