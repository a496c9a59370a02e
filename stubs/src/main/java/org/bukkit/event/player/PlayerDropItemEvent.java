// Stand-in for the Spigot 1.8.8 server: a player drops the item in hand; cancelled, it stays in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {


	public PlayerDropItemEvent(Player player) {
		super(player);
	}
}
