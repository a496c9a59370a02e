// Stand-in for the Spigot 1.8.8 server: an online player, with the members the plug-in calls.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public interface Player extends CommandSender, InventoryHolder {

	UUID getUniqueId();

	int getEntityId();

	PlayerInventory getInventory();

	Location getLocation();

	boolean teleport(Location location);

	void setVelocity(Vector velocity);

	void setGameMode(GameMode mode);

	GameMode getGameMode();

	void setHealth(double health);

	void setFoodLevel(int value);

	void setExp(float exp);

	void setLevel(int level);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean isSneaking();

	Block getTargetBlock(Set<Material> transparent, int maxDistance);

	void openInventory(Inventory inventory);

	void closeInventory();

	void playSound(Location location, Sound sound, float volume, float pitch);

	boolean addPotionEffect(PotionEffect effect, boolean force);

	void sendPluginMessage(Plugin source, String channel, byte[] message);

	void kickPlayer(String message);

	void showPlayer(Player player);

	void hidePlayer(Player player);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);

	/**
	 * Spigot.respawn has an empty body in this stub, whereas the API's own Spigot class throws
	 * UnsupportedOperationException unless the server overrides it.
	 */
	Spigot spigot();

	/** Spigot's extra player calls. */
	class Spigot {

		/** Respawns the player when dead. */
		public void respawn() {
		}
	}
}
