// Stand-in for the Spigot 1.8.8 server: a player died; the death message goes to everyone unless empty, the drops fall.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {

	private final List<ItemStack> drops;
	private String deathMessage;

	public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp, String deathMessage) {
		this.drops = drops;
		this.deathMessage = deathMessage;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
