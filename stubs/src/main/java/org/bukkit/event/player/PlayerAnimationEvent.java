// Stand-in for the Spigot 1.8.8 server: a player swings an arm.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerAnimationEvent extends PlayerEvent implements Cancellable {

	public PlayerAnimationEvent(Player player) {
		super(player);
	}

	public PlayerAnimationType getAnimationType() {
		return PlayerAnimationType.ARM_SWING;
	}
}
