// Stand-in for the Spigot 1.8.8 server: the player animations.
package org.bukkit.event.player;

public enum PlayerAnimationType {
	ARM_SWING
}
