// Stand-in for the Spigot 1.8.8 server: where an objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
