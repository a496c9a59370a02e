// Stand-in for the Spigot 1.8.8 server: the one world, with its blocks and weather.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();
	private boolean storm;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		Material type = blocks.get(x + "," + y + "," + z);
		return type == null ? Material.AIR : type;
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + "," + y + "," + z, type);
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	/**
	 * Fixed at 0.5 64 0.5 here, whereas Bukkit returns the world's stored spawn, which
	 * setSpawnLocation can move.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}
}
