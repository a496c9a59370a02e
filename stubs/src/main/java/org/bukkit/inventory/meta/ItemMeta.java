// Stand-in for the Spigot 1.8.8 server: an item's display name.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {

	private String displayName;

	/** Null when the item has no display name. */
	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return "\"" + displayName + "\"";
	}
}
