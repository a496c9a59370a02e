// Stand-in for the Spigot 1.8.8 server: a player picks an item up; cancelled, it stays on the ground.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {


	public PlayerPickupItemEvent(Player player) {
		super(player);
	}
}
