// Stand-in for the Spigot 1.8.8 server: an inventory of numbered slots under a title.
package org.bukkit.inventory;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	/** The title, which is how the plug-in tells its menus apart. */
	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/** Puts the item into the first empty slot; false when there is none. */
	public boolean addItem(ItemStack item) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				items[i] = item;
				return true;
			}
		}
		return false;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}

	@Override
	public String toString() {
		StringBuilder out = new StringBuilder(title);
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) out.append(" | ").append(i).append(": ").append(items[i]);
		}
		return out.toString();
	}
}
