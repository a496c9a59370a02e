// Stand-in for the Spigot 1.8.8 server: the server interface that Bukkit hands calls to.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Holds only the calls this stub answers, while Bukkit's Server also declares many others, such as
 * getWorlds and getVersion.
 */
public interface Server {

	Collection<? extends Player> getOnlinePlayers();

	int getMaxPlayers();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	Messenger getMessenger();

	ScoreboardManager getScoreboardManager();

	PluginCommand getPluginCommand(String name);

	World getWorld(String name);

	Player getPlayer(String name);

	Player getPlayerExact(String name);

	int broadcastMessage(String message);

	Inventory createInventory(InventoryHolder owner, int size, String title);

	Inventory createInventory(InventoryHolder owner, InventoryType type, String title);
}
