// Stand-in for the Spigot 1.8.8 server: a click on a slot of the open inventory (or of one's own, under the crafting view).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends PlayerEvent implements Cancellable {

	private final Inventory inventory;
	private final int slot;
	private final ItemStack current;

	public InventoryClickEvent(Player who, Inventory inventory, int slot, ItemStack current) {
		super(who);
		this.inventory = inventory;
		this.slot = slot;
		this.current = current;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	/** The top inventory of the view. */
	public Inventory getInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
