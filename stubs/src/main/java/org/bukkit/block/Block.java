// Stand-in for the Spigot 1.8.8 server: one block position of a world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x;
	private final int y;
	private final int z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	@Override
	public String toString() {
		// CraftBlock prints a braced field list, but this stub prints, for example, GOLD_PLATE at
		// 0 64 0.
		return getType() + " at " + x + " " + y + " " + z;
	}
}
