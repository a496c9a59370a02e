// Stand-in for the Spigot 1.8.8 server: a player places a block; cancelled, it is not placed.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class BlockPlaceEvent extends PlayerEvent implements Cancellable {


	public BlockPlaceEvent(Player player) {
		super(player);
	}
}
