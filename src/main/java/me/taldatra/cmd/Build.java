/*
 * Gives players a build mode. /build toggles it for the sender or for a named online player, and
 * the listeners allow item drops, pickups, block placing, block breaking and inventory clicks only
 * for players in that mode. Leaving the mode puts the player back into adventure mode and restores
 * the lobby hotbar.
 */
package me.taldatra.cmd;

import java.util.ArrayList;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class Build implements Listener, CommandExecutor {
	
	/**
	 * Players currently in build mode. The field is static so the listener and the command
	 * executor, which are separate objects, share one list. An entry stays until the mode is
	 * toggled off.
	 */
	static ArrayList<Player> building = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = Main.instance.getConfig().getString("Prefix");
		prefix = prefix.replace("&", "§");
		String perm = Main.instance.getConfig().getString("Permission.Build");
		
		if (cmd.getName().equalsIgnoreCase("build")) {
			if (!sender.hasPermission(perm)) {
				sender.sendMessage(prefix+"§7Dazu hast du keine Rechte!");
				return true;
			}
			// The console has no build mode of its own and gets the usage line below.
			if (args.length == 0 && sender instanceof Player) {
				Player p = (Player) sender;
				// Turning off sets adventure mode, empties the inventory and then puts the lobby
				// items into hotbar slots 1, 4 and 7. The name tag goes only to holders of the
				// Nicker permission.
				if (building.contains(p)) {
					building.remove(p);
					p.setGameMode(GameMode.ADVENTURE);
					p.getInventory().clear();
					if (p.hasPermission(Main.instance.getConfig().getString("Permission.Nicker"))) p.getInventory().setItem(1, Main.createItem(Material.NAME_TAG, 1, 0, "§2Nicker"));
					p.getInventory().setItem(4, Main.createItem(Material.COMPASS, 1, 0, "§cNavigator"));
					p.getInventory().setItem(7, Main.createItem(Material.BREWING_STAND_ITEM, 1, 0, "§6Verstecker"));
					p.sendMessage(prefix+"§7Dein Buildmodus wurde §cdeaktiviert");
				} else if (!building.contains(p)) {
					// Turning on sets creative mode and empties the inventory, so no lobby items
					// are carried into building.
					building.add(p);
					p.setGameMode(GameMode.CREATIVE);
					p.getInventory().clear();
					p.sendMessage(prefix+"§7Dein Buildmodus wurde §aaktiviert");
				}
			} else if (args.length == 1) {
				// Looks up an exact, case-insensitive name, so a partial name finds no one. The
				// console can use this one-argument form.
				Player t = Bukkit.getPlayerExact(args[0]);
				if (t == null) {
					sender.sendMessage(prefix+"§7Der Spieler ist nicht Online");
					// Returning false makes Bukkit also print the command's usage text from
					// plugin.yml.
					return false;
				}
				if (building.contains(t)) {
					building.remove(t);
					t.setGameMode(GameMode.ADVENTURE);
					t.getInventory().clear();
					if (t.hasPermission(Main.instance.getConfig().getString("Permission.Nicker"))) t.getInventory().setItem(1, Main.createItem(Material.NAME_TAG, 1, 0, "§2Nicker"));
					t.getInventory().setItem(4, Main.createItem(Material.COMPASS, 1, 0, "§cNavigator"));
					t.getInventory().setItem(7, Main.createItem(Material.BREWING_STAND_ITEM, 1, 0, "§6Verstecker"));
					t.sendMessage(prefix+"§7Dein Buildmodus wurde §cdeaktiviert");
					sender.sendMessage(prefix+"§7Sein Buildmodus wurde §cdeaktiviert");
				} else if (!building.contains(t)) {
					building.add(t);
					t.setGameMode(GameMode.CREATIVE);
					t.getInventory().clear();
					t.sendMessage(prefix+"§7Dein Buildmodus wurde §aaktiviert");
					sender.sendMessage(prefix+"§7Sein Buildmodus wurde §aaktiviert");
				}
			} else {
				sender.sendMessage(prefix+"§7Du musst den Befehl §a/build <name> §7ausführen");
			}
		}
		return true;
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		// Un-cancelling lets a builder's action go through even if an earlier listener cancelled
		// it, and everyone else is blocked. The handlers below follow the same rule.
		if (building.contains(p)) {
			e.setCancelled(false);
		} else if (!building.contains(p)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPick(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		if (building.contains(p)) {
			e.setCancelled(false);
		} else if (!building.contains(p)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (building.contains(p)) {
			e.setCancelled(false);
		} else if (!building.contains(p)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (building.contains(p)) {
			e.setCancelled(false);
		} else if (!building.contains(p)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onInv(InventoryClickEvent e) {
		// Blocking clicks for non-builders keeps them from rearranging their inventory, including
		// the lobby items.
		Player p = (Player) e.getWhoClicked();
		if (building.contains(p)) {
			e.setCancelled(false);
		} else if (!building.contains(p)) {
			e.setCancelled(true);
		}
	}

}
