/*
 * Runs a per-player cookie clicker game around skull blocks, with counts and upgrade levels kept
 * in stats.yml under each player's UUID. Right-clicking a skull adds cookies scaled by the
 * player's upgrade level. Sneaking and swinging at a skull within reach opens a hopper shop, whose
 * clicks buy the next upgrade or reset both values. The static helpers read and write the
 * "<uuid>.anzahl" and "<uuid>.upgrade" keys of one shared YamlConfiguration and save the whole
 * file after every write, so each click costs a disk write.
 */
package me.taldatra.event;

import java.io.File;
import java.io.IOException;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerAnimationType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class Cookieclicker implements Listener, CommandExecutor {

    /**
     * Shared by all handlers and helpers; loaded once when the class initialises.
     */
    private static File file = new File("plugins//Lobby//Cookieclicker//stats.yml");
    private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Cookieclicker.file);

    /**
     * Returning false makes Bukkit reply with the command's usage text, so any command routed here
     * does nothing else.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
    return false;
    }
    
    @EventHandler
    public void onClick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Any skull block counts, wherever it is placed; the material check is the only filter.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.SKULL) {
            String prefix = Main.instance.getConfig().getString("Prefix");
            prefix = prefix.replace("&", "§");
            
            // Cookies per click by level: 0→1, 1→5, 2→10, 3→15, 4→20, 5→25. Levels above 5 match
            // no branch, so the click gives nothing and sends no message. getUpgrade re-reads the
            // config for each test, up to six times per click.
            if (getUpgrade(p) == 0) {
                addCookie(p, 1);
                p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 10);
                // getCookie runs after addCookie, so the message shows the new total.
                p.sendMessage(prefix + "§7Du hast nun §6" + getCookie(p) + " §7Cookies");
            }
            else if (getUpgrade(p) == 1) {
                addCookie(p, 5);
                p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 10);
                p.sendMessage(prefix + "§7Du hast nun §6" + getCookie(p) + " §7Cookies");
            }
            else if (getUpgrade(p) == 2) {
                addCookie(p, 10);
                p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 10);
                p.sendMessage(prefix + "§7Du hast nun §6" + getCookie(p) + " §7Cookies");
            }
            else if (getUpgrade(p) == 3) {
                addCookie(p, 15);
                p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 10);
                p.sendMessage(prefix + "§7Du hast nun §6" + getCookie(p) + " §7Cookies");
            }
            else if (getUpgrade(p) == 4) {
                addCookie(p, 20);
                p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 10);
                p.sendMessage(prefix + "§7Du hast nun §6" + getCookie(p) + " §7Cookies");
            }
            else if (getUpgrade(p) == 5) {
                addCookie(p, 25);
                p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 10);
                p.sendMessage(prefix + "§7Du hast nun §6" + getCookie(p) + " §7Cookies");
            }
        }
    }
    
    @EventHandler
    public void onAni(PlayerAnimationEvent e) {
        Player p = e.getPlayer();
        // Opens the shop on a swing while sneaking. The hopper title is what onInv matches to
        // recognise the shop.
        if (e.getAnimationType() == PlayerAnimationType.ARM_SWING) {
            if (p.isSneaking()) {

                // A null set means only air is seen through, so the first non-air block up to 5
                // blocks away must be the skull.
                final Block block = e.getPlayer().getTargetBlock(null,  5);
                if (block.getType() == Material.SKULL) {
                    // A hopper inventory has five slots, 0 to 4; slots 1 and 3 stay empty.
                    Inventory cookie = Bukkit.createInventory(null, InventoryType.HOPPER, "§6Cookie-Shop");
                    // Slot 0 shows the count at opening time and is not refreshed while the shop
                    // stays open.
                    cookie.setItem(0, Main.createHead("QuadratCookie", 1, "§7Meine Cookies: §6" + getCookie(p)));
                    cookie.setItem(2, Main.createItem(Material.PAPER, 1, 0, "§6Buy Upgrade"));
                    cookie.setItem(4, Main.createItem(Material.BARRIER, 1, 0, "§4Reset-All"));
                    p.openInventory(cookie);
                }
            }
        }
    }
    
    @EventHandler
    public void onInv(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        // The prefix is read from the main config on every inventory click, even outside the shop.
        String prefix = Main.instance.getConfig().getString("Prefix");
        prefix = prefix.replace("&", "§");
        try {
            // The shop is identified only by its title, so any inventory named §6Cookie-Shop, in
            // any case, is handled here.
            if (e.getInventory().getName().equalsIgnoreCase("§6Cookie-Shop")) {
                // Cancelling keeps players from taking the shop items out.
                e.setCancelled(true);
                // Clicks on an empty slot or on an item without a display name throw inside the
                // try and end in the empty catch, with the click already cancelled.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Buy Upgrade")) {
                    // The price is 10000 × (current level + 1), and each "> 9999"-style test means
                    // "at least the price". At level 2 with 30000 cookies, the player pays 30000,
                    // ends with 0 cookies and reaches level 3.
                    if (getUpgrade(p) == 0) {
                        if(getCookie(p) > 9999) {
                            delCookie(p, 10000);
                            addUpgrade(p, 1);
                            // On success the cookies are taken before the level rises, and each of
                            // the two writes saves the file separately.
                            p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
                            p.sendMessage(prefix + "§7Du hast das Upgrade für §510000 §7Cookies gekauft!");
                        }
                        else {
                            p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 12, 12);
                            p.sendMessage(prefix + "§7Dieses Upgrade kostet §510000 §7Cookies!");
                        }
                    }
                    else if (getUpgrade(p) == 1) {
                        if(getCookie(p) > 19999) {
                            delCookie(p, 20000);
                            addUpgrade(p, 1);
                            p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
                            p.sendMessage(prefix + "§7Du hast das Upgrade für §520000 §7Cookies gekauft!");
                        }
                        else {
                            p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 12, 12);
                            p.sendMessage(prefix + "§7Dieses Upgrade kostet §520000 §7Cookies!");
                        }
                    }
                    else if (getUpgrade(p) == 2) {
                        if(getCookie(p) > 29999) {
                            delCookie(p, 30000);
                            addUpgrade(p, 1);
                            p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
                            p.sendMessage(prefix + "§7Du hast das Upgrade für §530000 §7Cookies gekauft!");
                        }
                        else {
                            p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 12, 12);
                            p.sendMessage(prefix + "§7Dieses Upgrade kostet §530000 §7Cookies!");
                        }
                    }
                    else if (getUpgrade(p) == 3) {
                        if(getCookie(p) > 39999) {
                            delCookie(p, 40000);
                            addUpgrade(p, 1);
                            p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
                            p.sendMessage(prefix + "§7Du hast das Upgrade für §540000 §7Cookies gekauft!");
                        }
                        else {
                            p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 12, 12);
                            p.sendMessage(prefix + "§7Dieses Upgrade kostet §540000 §7Cookies!");
                        }
                    }
                    else if (getUpgrade(p) == 4) {
                        if(getCookie(p) > 49999) {
                            delCookie(p, 50000);
                            addUpgrade(p, 1);
                            p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
                            p.sendMessage(prefix + "§7Du hast das Upgrade für §550000 §7Cookies gekauft!");
                        }
                        else {
                            p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 12, 12);
                            p.sendMessage(prefix + "§7Dieses Upgrade kostet §550000 §7Cookies!");
                        }
                    }
                    else {
                        p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 12, 12);
                        p.sendMessage(prefix + "§7Es gibt keine weiteren Upgrades!");
                    }
                    
                }
                else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Reset-All")) {
                    // With these arguments, setCookie and setUpgrade write 0 whether or not an
                    // entry exists, so a reset leaves both keys at 0.
                    setCookie(p, 0);
                    setUpgrade(p, 0);
                    p.closeInventory();
                    p.sendMessage(prefix + "§7Du hast alle deine Cookieclicker-Stats zurückgesetzt!");
                }
            }
        } catch (Exception e1) {

        }
    }
    
    /**
     * A missing entry is created with the amount.
     */
    public static void addCookie(Player p, Integer amount) {
        // Uses cfg.get rather than getInt so a missing key can be told apart from a stored 0.
        if (cfg.get(p.getUniqueId() + ".anzahl") == null) {
            cfg.set(p.getUniqueId() + ".anzahl", amount);
            try {
                cfg.save(file);
            } catch (IOException e) {
            }
        } else {
            int total = cfg.getInt(p.getUniqueId() + ".anzahl") + amount;
            cfg.set(p.getUniqueId() + ".anzahl", total);
            try {
                cfg.save(file);
            } catch (IOException e) {
            }

        }
    }
    /**
     * With no entry yet it stores 0 instead of subtracting. Otherwise the difference is stored as
     * is, so onInv checks the balance before calling.
     */
    public static void delCookie(Player p, Integer amount) {
        if (cfg.get(p.getUniqueId() + ".anzahl") == null) {
            cfg.set(p.getUniqueId() + ".anzahl", 0);
            try {
                cfg.save(file);
            } catch (IOException e) {
            }
        } else {
            int total = cfg.getInt(p.getUniqueId() + ".anzahl") - amount;
            cfg.set(p.getUniqueId() + ".anzahl", total);
            try {
                cfg.save(file);
            } catch (IOException e) {
            }

        }
    }
    /**
     * Returns 0 for a player with no entry, so new players start at 0 cookies without anything
     * being written.
     */
    public static int getCookie(Player p) {
        int i;
        if (cfg.get(p.getUniqueId() + ".anzahl") == null) {
            i = 0;
        } else {
            i = cfg.getInt(p.getUniqueId() + ".anzahl");
        }
        return i;

    }
    /**
     * Only an existing entry takes the amount. With no entry yet it stores 0 whatever is passed,
     * so a first call with 500 leaves 0.
     */
    public static void setCookie(Player p, Integer amount) {

        if (cfg.get(p.getUniqueId() + ".anzahl") == null) {
            cfg.set(p.getUniqueId() + ".anzahl", 0);
            try {
                cfg.save(file);
            } catch (IOException e) {
            }
        } else {
                cfg.set(p.getUniqueId() + ".anzahl", amount);
                try {
                    cfg.save(file);
                } catch (IOException e) {
                }
            }
    }
    
    /**
     * The same rule as addCookie applies: with no entry yet, the first call stores the amount.
     */
    public static void addUpgrade(Player p, Integer amount) {
        if (cfg.get(p.getUniqueId() + ".upgrade") == null) {
            cfg.set(p.getUniqueId() + ".upgrade", amount);
            try {
                cfg.save(file);
            } catch (IOException e) {
            }
        } else {
            // onInv passes 1, raising the level one step per purchase.
            int total = cfg.getInt(p.getUniqueId() + ".upgrade") + amount;
            cfg.set(p.getUniqueId() + ".upgrade", total);
            try {
                cfg.save(file);
            } catch (IOException e) {
            }

        }
    }
    /**
     * A missing entry counts as level 0, the base one-cookie click.
     */
    public static int getUpgrade(Player p) {
        int i;
        if (cfg.get(p.getUniqueId() + ".upgrade") == null) {
            i = 0;
        } else {
            i = cfg.getInt(p.getUniqueId() + ".upgrade");
        }
        return i;

    }
    /**
     * Uses the same write rule as setCookie: an existing entry takes the amount, and a missing one
     * becomes 0.
     */
    public static void setUpgrade(Player p, Integer amount) {

        if (cfg.get(p.getUniqueId() + ".upgrade") == null) {
            cfg.set(p.getUniqueId() + ".upgrade", 0);
            try {
                cfg.save(file);
            } catch (IOException e) {
            }
        } else {
                cfg.set(p.getUniqueId() + ".upgrade", amount);
                try {
                    cfg.save(file);
                } catch (IOException e) {
                }
            }
    }
    
    
    
}
