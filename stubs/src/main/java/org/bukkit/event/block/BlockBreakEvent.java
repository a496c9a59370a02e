// Stand-in for the Spigot 1.8.8 server: a player breaks a block; cancelled, it stays.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent implements Cancellable {


	public BlockBreakEvent(Player player) {
		super(player);
	}
}
