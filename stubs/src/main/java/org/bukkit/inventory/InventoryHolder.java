// Stand-in for the Spigot 1.8.8 server: whatever owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
