// Stand-in for the Spigot 1.8.8 server: the inventory kinds the plug-in opens, with their sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
	BREWING(4), HOPPER(5);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
