// Stand-in for the Spigot 1.8.8 server: the block and item types the plug-in and its configs name, with their 1.8 ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), STONE_PLATE(70), SKULL(144), GOLD_PLATE(147), IRON_PLATE(148),
	BARRIER(166), DIAMOND_SWORD(276), SIGN(323), PAPER(339), COMPASS(345), INK_SACK(351), BREWING_STAND_ITEM(379),
	SKULL_ITEM(397), NETHER_STAR(399), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** The type with that id, or null when the stand-in knows none. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
