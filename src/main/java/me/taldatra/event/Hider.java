/*
 * Stores a per-player choice, "alle", "team" or "keiner", picked through a menu opened with a
 * named brewing stand item. Right-clicking with a brewing stand item named §6Verstecker opens a
 * brewing inventory with the three options and the stored choice in slot 3. Clicking an option
 * that differs from the stored one kicks the player with a message, then writes the choice under
 * "<uuid>.hide" in stats.yml.
 */
package me.taldatra.event;

import java.io.File;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class Hider implements Listener {
    
    public static File file = new File("plugins//Lobby//Hider//stats.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Hider.file);
    
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Both right-click actions count, so the menu opens whether or not a block is targeted.
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (e.getMaterial().equals(Material.BREWING_STAND_ITEM)) {
                // The name check compares the exact text with case ignored, so a differently named
                // brewing stand opens nothing.
                if ("§6Verstecker".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {

                    Inventory verstecker = Bukkit.createInventory(null, InventoryType.BREWING, "§6Verstecker");
                    verstecker.setItem(0, Main.createItem(Material.INK_SACK, 1, 10, "§2Alle"));
                    verstecker.setItem(1, Main.createItem(Material.INK_SACK, 1, 5, "§5Team"));
                    verstecker.setItem(2, Main.createItem(Material.INK_SACK, 1, 1, "§cKeiner"));
                    // Slot 3 repeats the icon of the stored option. A barrier with a blank name
                    // means no choice has been stored yet.
                    if ("alle".equals(cfg.getString(p.getUniqueId() + ".hide"))) {
                    	verstecker.setItem(3, Main.createItem(Material.INK_SACK, 1, 10, "§2Alle"));
                    }
                    else if ("team".equals(cfg.getString(p.getUniqueId() + ".hide"))) {
                    	verstecker.setItem(3, Main.createItem(Material.INK_SACK, 1, 5, "§5Team"));
                    }
                    
                    else if ("keiner".equals(cfg.getString(p.getUniqueId() + ".hide"))) {
                    	verstecker.setItem(3, Main.createItem(Material.INK_SACK, 1, 1, "§cKeiner"));
                    	}
                    else {
                    	verstecker.setItem(3, Main.createItem(Material.BARRIER, 1, 0, " "));
                    	}
                    
                    p.openInventory(verstecker);
                }
            }
        }
    }
    
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        String prefix = Main.instance.getConfig().getString("Prefix");
        prefix = prefix.replace("&", "§");
        if (e.getInventory().getName().equalsIgnoreCase("§6Verstecker")) {
            // Cancelled before anything else, so no item can be moved out even when the branches
            // below throw.
            e.setCancelled(true);
            try {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2Alle")) {
                    // Picking the option already stored does nothing: no kick and no write.
                    if(!"alle".equals(cfg.getString(p.getUniqueId() + ".hide"))) {
	                    // The kick comes first, but the set and save below still run in this same
	                    // call.
	                    p.kickPlayer(prefix + "§7Du siehst nun §2alle §7Spieler");
	                    cfg.set(p.getUniqueId() + ".hide", "alle");
	                    cfg.save(file);
	                    return;
                    }
                }
                else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Team")) {
                	if(!"team".equals(cfg.getString(p.getUniqueId() + ".hide"))) {
                    p.kickPlayer(prefix + "§7Du siehst nur alle §5Team§7mitglieder");
                    cfg.set(p.getUniqueId() + ".hide", "team");
	                cfg.save(file);
	                return;
                	}
                }
                
                else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cKeiner")) {
                	if(!"keiner".equals(cfg.getString(p.getUniqueId() + ".hide"))) {
                    p.kickPlayer(prefix + "§7Du siehst nun §ckeinen §7Spieler");
                    cfg.set(p.getUniqueId() + ".hide", "keiner");
                    cfg.save(file);
                    return;
                	}
                }
            } catch (Exception e1) {
                
            }
        }
    }
    

}
