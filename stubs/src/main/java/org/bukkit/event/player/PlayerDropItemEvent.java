// Stand-in for the Spigot 1.8.8 server: a player drops the item in hand; cancelled, it stays in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {

	private final ItemStack drop;

	public PlayerDropItemEvent(Player player, ItemStack drop) {
		super(player);
		this.drop = drop;
	}

	public ItemStack getItemDrop() {
		return drop;
	}
}
