/*
 * Gives players a compass-driven warp menu and gives permitted staff a matching menu for saving
 * warp points. loadWarps fills config.yml with defaults for nine slots, and each slot holds an
 * item ID, a sub ID, a display name and a server name. A right click with a compass named
 * "§cNavigator" opens a nine-slot menu built from those slots. A left click opens a "§9setWarp"
 * menu instead. The two click handlers tell these menus apart by their title and then match the
 * clicked item's display name back to a slot, either to teleport or connect the player or to store
 * a location.
 */
package me.taldatra.event;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Navigator implements Listener {
	/**
	 * Warp locations are read from this file; a slot counts as set when its "SlotN.World" key is
	 * non-null here.
	 */
	public static File file2 = new File("plugins//Lobby//Warps//loc.yml");
	/**
	 * Loaded once when the class is first initialised, so later edits to loc.yml on disk are not
	 * seen by this object.
	 */
	public static YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(file2);
	/**
	 * Per-slot menu settings file; its in-memory YamlConfiguration is shared by all three
	 * handlers.
	 */
	public static File file = new File("plugins//Lobby//Warps//config.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Must run before the handlers fire, since every handler calls
	 * getString("SlotN.Name").replace(...) and relies on these defaults to supply a name.
	 */
	public static void loadWarps(){
		// Each slot defaults to item ID 1, sub ID 0, name "&4" (which becomes "§4" after colour
		// conversion) and server name "change".
		cfg.addDefault("Slot1.Name", "&4");
		cfg.addDefault("Slot1.ID", 1);
		cfg.addDefault("Slot1.SubID", 0);
		cfg.addDefault("Slot1.Servername", "change");
		cfg.addDefault("Slot2.Name", "&4");
		cfg.addDefault("Slot2.ID", 1);
		cfg.addDefault("Slot2.SubID", 0);
		cfg.addDefault("Slot2.Servername", "change");
		cfg.addDefault("Slot3.Name", "&4");
		cfg.addDefault("Slot3.ID", 1);
		cfg.addDefault("Slot3.SubID", 0);
		cfg.addDefault("Slot3.Servername", "change");
		cfg.addDefault("Slot4.Name", "&4");
		cfg.addDefault("Slot4.ID", 1);
		cfg.addDefault("Slot4.SubID", 0);
		cfg.addDefault("Slot4.Servername", "change");
		cfg.addDefault("Slot5.Name", "&4");
		cfg.addDefault("Slot5.ID", 1);
		cfg.addDefault("Slot5.SubID", 0);
		cfg.addDefault("Slot5.Servername", "change");
		cfg.addDefault("Slot6.Name", "&4");
		cfg.addDefault("Slot6.ID", 1);
		cfg.addDefault("Slot6.SubID", 0);
		cfg.addDefault("Slot6.Servername", "change");
		cfg.addDefault("Slot7.Name", "&4");
		cfg.addDefault("Slot7.ID", 1);
		cfg.addDefault("Slot7.SubID", 0);
		cfg.addDefault("Slot7.Servername", "change");
		cfg.addDefault("Slot8.Name", "&4");
		cfg.addDefault("Slot8.ID", 1);
		cfg.addDefault("Slot8.SubID", 0);
		cfg.addDefault("Slot8.Servername", "change");
		cfg.addDefault("Slot9.Name", "&4");
		cfg.addDefault("Slot9.ID", 1);
		cfg.addDefault("Slot9.SubID", 0);
		cfg.addDefault("Slot9.Servername", "change");
		// copyDefaults(true) copies any default missing from the loaded file into the real values,
		// so the save below writes only missing keys and keeps existing ones.
		cfg.options().copyDefaults(true);
		  try {
		   // A failed save is swallowed, but the defaults stay in memory and the menus still work
		   // for this run.
		   cfg.save(file);
		  } catch (IOException e) {
		  }
	}
	
	/**
	 * Handles every interact event, and reads all nine slots from cfg before it looks at the
	 * action.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// Names are converted from '&' colour codes to '§' formatting codes, so for example
		// "&4Lobby" becomes "§4Lobby", which is the exact text the click handlers later compare
		// against.
		int ID1 = cfg.getInt("Slot1.ID");
		int SubID1 = cfg.getInt("Slot1.SubID");
		String Name1 = cfg.getString("Slot1.Name").replace("&", "§");
		
		int ID2 = cfg.getInt("Slot2.ID");
		int SubID2 = cfg.getInt("Slot2.SubID");
		String Name2 = cfg.getString("Slot2.Name").replace("&", "§");
		
		int ID3 = cfg.getInt("Slot3.ID");
		int SubID3 = cfg.getInt("Slot3.SubID");
		String Name3 = cfg.getString("Slot3.Name").replace("&", "§");
		
		int ID4 = cfg.getInt("Slot4.ID");
		int SubID4 = cfg.getInt("Slot4.SubID");
		String Name4 = cfg.getString("Slot4.Name").replace("&", "§");
		
		int ID5 = cfg.getInt("Slot5.ID");
		int SubID5 = cfg.getInt("Slot5.SubID");
		String Name5 = cfg.getString("Slot5.Name").replace("&", "§");
		
		int ID6 = cfg.getInt("Slot6.ID");
		int SubID6 = cfg.getInt("Slot6.SubID");
		String Name6 = cfg.getString("Slot6.Name").replace("&", "§");
		
		int ID7 = cfg.getInt("Slot7.ID");
		int SubID7 = cfg.getInt("Slot7.SubID");
		String Name7 = cfg.getString("Slot7.Name").replace("&", "§");
		
		int ID8 = cfg.getInt("Slot8.ID");
		int SubID8 = cfg.getInt("Slot8.SubID");
		String Name8 = cfg.getString("Slot8.Name").replace("&", "§");
		
		int ID9 = cfg.getInt("Slot9.ID");
		int SubID9 = cfg.getInt("Slot9.SubID");
		String Name9 = cfg.getString("Slot9.Name").replace("&", "§");
		
		// Right clicks open the player menu and left clicks open the warp-setting menu; physical
		// actions such as pressure plates fall through both branches.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// Because the material is checked first, e.getItem() is non-null when it is
			// dereferenced below.
			if(!e.getMaterial().equals(Material.COMPASS)){
				return;
			}
			// The literal is on the left, so an item with no display name (null) simply fails the
			// check instead of throwing.
			if("§cNavigator".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
				// Slot positions 0 to 8 correspond to config slots 1 to 9, and onClick relies on
				// this menu title to recognise the menu.
				Inventory navigator = Bukkit.createInventory(p, 9, "§cNavigator");
				navigator.setItem(0, createItem(ID1, 1, SubID1, Name1));
				navigator.setItem(1, createItem(ID2, 1, SubID2, Name2));
				navigator.setItem(2, createItem(ID3, 1, SubID3, Name3));
				navigator.setItem(3, createItem(ID4, 1, SubID4, Name4));
				navigator.setItem(4, createItem(ID5, 1, SubID5, Name5));
				navigator.setItem(5, createItem(ID6, 1, SubID6, Name6));
				navigator.setItem(6, createItem(ID7, 1, SubID7, Name7));
				navigator.setItem(7, createItem(ID8, 1, SubID8, Name8));
				navigator.setItem(8, createItem(ID9, 1, SubID9, Name9));
				p.openInventory(navigator);
			}
		}else if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK){
			// For left clicks the permission is checked before the item, so players without it get
			// no response even while holding the navigator.
			String perm = Main.instance.getConfig().getString("Permission.SetWarp");
			if(!p.hasPermission(perm)){
				return;
			}
			if(!e.getMaterial().equals(Material.COMPASS)){
				return;
			}
			if("§cNavigator".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())){
				// No holder is passed, and onClickWarp recognises this menu only by its
				// "§9setWarp" title.
				Inventory warps = Bukkit.createInventory(null, 9, "§9setWarp");
				// Each entry is prefixed with "§7set ", which onClickWarp prepends again when
				// matching a click to a slot.
				warps.setItem(0, createItem(ID1, 1, SubID1, "§7set " + Name1));
				warps.setItem(1, createItem(ID2, 1, SubID2, "§7set " + Name2));
				warps.setItem(2, createItem(ID3, 1, SubID3, "§7set " + Name3));
				warps.setItem(3, createItem(ID4, 1, SubID4, "§7set " + Name4));
				warps.setItem(4, createItem(ID5, 1, SubID5, "§7set " + Name5));
				warps.setItem(5, createItem(ID6, 1, SubID6, "§7set " + Name6));
				warps.setItem(6, createItem(ID7, 1, SubID7, "§7set " + Name7));
				warps.setItem(7, createItem(ID8, 1, SubID8, "§7set " + Name8));
				warps.setItem(8, createItem(ID9, 1, SubID9, "§7set " + Name9));
				p.openInventory(warps);
			}
		}
	}
	/**
	 * Runs on every inventory click, including clicks in the setWarp menu, and acts only when the
	 * open inventory has the navigator title.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e){
		// The clicker is cast to Player because teleporting and sending plugin messages both need
		// a Player.
		Player p = (Player)e.getWhoClicked();
		String prefix = Main.instance.getConfig().getString("Prefix");
		prefix = prefix.replace("&", "§");
		// For each slot, the "n" value is the colour-converted display name used for matching, and
		// the "s" value is the raw server name sent to the proxy.
		String Name1n = cfg.getString("Slot1.Name").replace("&", "§");
		String Name1s = cfg.getString("Slot1.Servername");
		
		String Name2n = cfg.getString("Slot2.Name").replace("&", "§");
		String Name2s = cfg.getString("Slot2.Servername");
		
		String Name3n = cfg.getString("Slot3.Name").replace("&", "§");
		String Name3s = cfg.getString("Slot3.Servername");
		
		String Name4n = cfg.getString("Slot4.Name").replace("&", "§");
		String Name4s = cfg.getString("Slot4.Servername");
		
		String Name5n = cfg.getString("Slot5.Name").replace("&", "§");
		String Name5s = cfg.getString("Slot5.Servername");
		
		String Name6n = cfg.getString("Slot6.Name").replace("&", "§");
		String Name6s = cfg.getString("Slot6.Servername");
		
		String Name7n = cfg.getString("Slot7.Name").replace("&", "§");
		String Name7s = cfg.getString("Slot7.Servername");
		
		String Name8n = cfg.getString("Slot8.Name").replace("&", "§");
		String Name8s = cfg.getString("Slot8.Servername");
		
		String Name9n = cfg.getString("Slot9.Name").replace("&", "§");
		String Name9s = cfg.getString("Slot9.Servername");
		
		// The title check is case-insensitive, so any inventory whose title matches "§cNavigator"
		// while ignoring case is handled as this menu.
		if(e.getInventory().getName().equalsIgnoreCase("§cNavigator")){
			// The click is cancelled before anything else, so items can never be taken out of or
			// moved into the menu.
			e.setCancelled(true);
			// Clicking an empty slot or outside the window gives a null current item, and the
			// resulting exception is swallowed by the catch at the end.
			try{
				// Slots are tried in order from 1 to 9 and the first name that matches wins. With
				// the default name "§4" shared by all nine slots, any click resolves to Slot1
				// until the names are made unique.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name1n)){
					// Navigator.use selects the mode: 0 teleports within this server, 1 connects
					// through the proxy, and any other value makes the click do nothing.
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						// A null World entry in loc.yml means the slot's location was never
						// stored, so the player gets the failure sound and message instead.
						if(cfg2.getString("Slot1.World") != null){
							Location loc = Main.getLocation("Slot1");
							p.teleport(loc);
							p.closeInventory();
							// Volume 12 and pitch 12 are passed straight through to playSound.
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							// Duration 20 ticks is one second at the normal 20 ticks per second,
							// and amplifier 1 is level II. With force false, an existing stronger
							// blindness effect is not replaced.
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name1n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name1n + " §7muss noch erstellt werden!");
						}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							// The two writeUTF strings form the BungeeCord plugin message
							// "Connect" followed by the target server name, here the slot's
							// Servername value.
							out.writeUTF("Connect");
							out.writeUTF(Name1s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					// The message goes out through the player's connection on the "BungeeCord"
					// channel even if the writes above failed, in which case the payload may be
					// partial.
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name2n)){
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						if(cfg2.getString("Slot2.World") != null){
							Location loc = Main.getLocation("Slot2");
							p.teleport(loc);
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name2n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name2n + " §7muss noch erstellt werden!");
						}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							out.writeUTF("Connect");
							out.writeUTF(Name2s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name3n)){
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						if(cfg2.getString("Slot3.World") != null){
							Location loc = Main.getLocation("Slot3");
							p.teleport(loc);
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name3n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name3n + " §7muss noch erstellt werden!");
							}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							out.writeUTF("Connect");
							out.writeUTF(Name3s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name4n)){
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						if(cfg2.getString("Slot4.World") != null){
							Location loc = Main.getLocation("Slot4");
							p.teleport(loc);
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name4n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name4n + " §7muss noch erstellt werden!");
						}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							out.writeUTF("Connect");
							out.writeUTF(Name4s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name5n)){
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						if(cfg2.getString("Slot5.World") != null){
							Location loc = Main.getLocation("Slot5");
							p.teleport(loc);
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name5n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name5n + " §7muss noch erstellt werden!");
						}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							out.writeUTF("Connect");
							out.writeUTF(Name5s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name6n)){
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						if(cfg2.getString("Slot6.World") != null){
							Location loc = Main.getLocation("Slot6");
							p.teleport(loc);
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name6n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name6n + " §7muss noch erstellt werden!");
						}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							out.writeUTF("Connect");
							out.writeUTF(Name6s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name7n)){
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						if(cfg2.getString("Slot7.World") != null){
							Location loc = Main.getLocation("Slot7");
							p.teleport(loc);
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name7n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name7n + " §7muss noch erstellt werden!");
						}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							out.writeUTF("Connect");
							out.writeUTF(Name7s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name8n)){
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						if(cfg2.getString("Slot8.World") != null){
							Location loc = Main.getLocation("Slot8");
							p.teleport(loc);
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name8n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name8n + " §7muss noch erstellt werden!");
						}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							out.writeUTF("Connect");
							out.writeUTF(Name8s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(Name9n)){
					if(Main.instance.getConfig().getInt("Navigator.use") == 0) {
						if(cfg2.getString("Slot9.World") != null){
							Location loc = Main.getLocation("Slot9");
							p.teleport(loc);
							p.closeInventory();
							p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
							p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20, 1), false);
							p.sendMessage(prefix + "§7Du wurdest zum " + Name9n + " §7teleportiert");
						}else{
							p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
							p.sendMessage(prefix + Name9n + " §7muss noch erstellt werden!");
						}
					}else if(Main.instance.getConfig().getInt("Navigator.use") == 1){
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(b);
						try{
							out.writeUTF("Connect");
							out.writeUTF(Name9s);
						} catch (IOException e1){
							e1.printStackTrace();
						}
					p.sendPluginMessage(Main.instance, "BungeeCord" , b.toByteArray());	
					}
				}
			}catch(Exception e1){}
		}
		
	}
	/**
	 * Runs on every inventory click alongside onClick. Each handler filters by its own title, so
	 * at most one of them acts on a given click.
	 */
	@EventHandler
	public void onClickWarp(InventoryClickEvent e){
		Player p = (Player)e.getWhoClicked();
		String prefix = Main.instance.getConfig().getString("Prefix");
		prefix = prefix.replace("&", "§");
		// These names feed the "§7set " + name comparison that mirrors the labels built in
		// onInteract.
		String Name1 = cfg.getString("Slot1.Name").replace("&", "§");
		String Name2 = cfg.getString("Slot2.Name").replace("&", "§");
		String Name3 = cfg.getString("Slot3.Name").replace("&", "§");
		String Name4 = cfg.getString("Slot4.Name").replace("&", "§");
		String Name5 = cfg.getString("Slot5.Name").replace("&", "§");
		String Name6 = cfg.getString("Slot6.Name").replace("&", "§");
		String Name7 = cfg.getString("Slot7.Name").replace("&", "§");
		String Name8 = cfg.getString("Slot8.Name").replace("&", "§");
		String Name9 = cfg.getString("Slot9.Name").replace("&", "§");
		// Recognises the warp-setting menu only by its title. This handler does no permission
		// check of its own and relies on only permitted players being able to open the menu.
		if(e.getInventory().getName().equalsIgnoreCase("§9setWarp")){
			// The click is cancelled so the "set" items stay in the menu. The menu is never closed
			// here, so several slots can be set one after another.
			e.setCancelled(true);
			try{
				// As in onClick, the lowest-numbered slot with a matching label wins, and any
				// exception is caught and ignored.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name1)){
					// An existing World entry blocks overwriting, and the message tells the player
					// to delete that slot from the file first. The check reads the in-memory cfg2,
					// not the file.
					if(cfg2.getString("Slot1.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name1 + " §caus der Datei löschen!");
					}else{
						// Stores the player's current location under the slot key. onClick later
						// reads it back with Main.getLocation whenever loc.yml has a World entry
						// for that slot.
						Main.setLocation("Slot1", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name1 + " §7wurde erfolgreich gesetzt!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name2)){
					if(cfg2.getString("Slot2.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name2 + " §caus der Datei löschen!");
					}else{
						Main.setLocation("Slot2", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name2 + " §7wurde erfolgreich gesetzt!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name3)){
					if(cfg2.getString("Slot3.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name3 + " §caus der Datei löschen!");
					}else{
						Main.setLocation("Slot3", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name3 + " §7wurde erfolgreich gesetzt!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name4)){
					if(cfg2.getString("Slot4.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name4 + " §caus der Datei löschen!");
					}else{
						Main.setLocation("Slot4", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name4 + " §7wurde erfolgreich gesetzt!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name5)){
					if(cfg2.getString("Slot5.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name5 + " §caus der Datei löschen!");
					}else{
						Main.setLocation("Slot5", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name5 + " §7wurde erfolgreich gesetzt!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name6)){
					if(cfg2.getString("Slot6.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name6 + " §caus der Datei löschen!");
					}else{
						Main.setLocation("Slot6", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name6 + " §7wurde erfolgreich gesetzt!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name7)){
					if(cfg2.getString("Slot7.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name7 + " §caus der Datei löschen!");
					}else{
						Main.setLocation("Slot7", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name7 + " §7wurde erfolgreich gesetzt!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name8)){
					if(cfg2.getString("Slot8.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name8 + " §caus der Datei löschen!");
					}else{
						Main.setLocation("Slot8", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name8 + " §7wurde erfolgreich gesetzt!");
					}
				}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7set " + Name9)){
					if(cfg2.getString("Slot9.World") != null){
						p.playSound(p.getLocation(), Sound.NOTE_BASS_GUITAR, 1, 1);
						p.sendMessage(prefix + "§cZum Schutz musst du " + Name9 + " §caus der Datei löschen!");
					}else{
						Main.setLocation("Slot9", p.getLocation());
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 12, 12);
						p.sendMessage(prefix + Name9 + " §7wurde erfolgreich gesetzt!");
					}
				}
			}catch(Exception e1){
			}
		}
	}
	
	
	/**
	 * Builds a single menu icon; onInteract always passes an amount of 1.
	 */
	public static ItemStack createItem(int ID, int menge, int subid, String displayname){
		// Uses the numeric item ID, and the sub ID is cast to short as the item's data value. For
		// the defaults (ID 1, sub ID 0) the call is new ItemStack(1, 1, (short) 0).
		ItemStack item = new ItemStack(ID, menge, (short)subid);
		ItemMeta mitem = item.getItemMeta();
		// The display name set here is the only value the click handlers use to tell the slots
		// apart, so two slots with the same name cannot both be selected.
		mitem.setDisplayName(displayname);
		item.setItemMeta(mitem);
		return item;
	}
}
