/*
 * Provides a permission-gated nickname picker: right-clicking with a specially named name tag
 * opens a chest-style menu of preset heads, and clicking a head rewrites the clicker's profile
 * name and hands the same name to NickAPI.changeSkin. A second menu lists eighteen configurable
 * entries whose head names and display labels come from a YAML file that loadNick fills with
 * defaults. Both listeners and loadNick share the static cfg instance. onClick tells the two menus
 * apart only by their inventory titles, so those titles must stay identical to the strings used
 * when the menus are built. loadNick should have run before clicks arrive so every entry key
 * resolves to a string.
 */
package me.taldatra.nick;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

/**
 * The instance methods are event handlers and run only once an instance is registered with the
 * plugin manager; the static members work without any instance.
 */
public class Nick implements Listener {
	
	/**
	 * Relative path resolved against the server's working directory; File collapses the doubled
	 * slashes into single separators.
	 */
	public static File file = new File("plugins//Lobby//Nick//config.yml");
	/**
	 * Loaded once when the class initializes and shared by loadNick, which adds defaults and saves
	 * it, and by onClick, which reads every entry on each click.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Registers a Kopfname and a Kopfprefix default for each key from Nick1 to Nick18, then writes
	 * any missing ones into the file. Values already present in the file are kept, because copying
	 * defaults only fills paths that have no value.
	 */
	public static void loadNick() {
		
		// Kopfprefix uses ampersand colour codes; onClick turns them into section signs, so
		// '&8Test' becomes '§8Test', the label under which the head is shown and matched.
		cfg.addDefault("Nick1.Kopfname", "Test");
		cfg.addDefault("Nick1.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick2.Kopfname", "Test");
		cfg.addDefault("Nick2.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick3.Kopfname", "Test");
		cfg.addDefault("Nick3.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick4.Kopfname", "Test");
		cfg.addDefault("Nick4.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick5.Kopfname", "Test");
		cfg.addDefault("Nick5.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick6.Kopfname", "Test");
		cfg.addDefault("Nick6.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick7.Kopfname", "Test");
		cfg.addDefault("Nick7.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick8.Kopfname", "Test");
		cfg.addDefault("Nick8.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick9.Kopfname", "Test");
		cfg.addDefault("Nick9.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick10.Kopfname", "Test");
		cfg.addDefault("Nick10.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick11.Kopfname", "Test");
		cfg.addDefault("Nick11.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick12.Kopfname", "Test");
		cfg.addDefault("Nick12.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick13.Kopfname", "Test");
		cfg.addDefault("Nick13.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick14.Kopfname", "Test");
		cfg.addDefault("Nick14.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick15.Kopfname", "Test");
		cfg.addDefault("Nick15.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick16.Kopfname", "Test");
		cfg.addDefault("Nick16.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick17.Kopfname", "Test");
		cfg.addDefault("Nick17.Kopfprefix", "&8Test");
		
		cfg.addDefault("Nick18.Kopfname", "Test");
		cfg.addDefault("Nick18.Kopfprefix", "&8Test");
		
		
		// Without this the defaults would still answer getString calls but would never be written,
		// so the saved file would lack the keys to edit.
		cfg.options().copyDefaults(true);

		// A failed write is ignored; the in-memory defaults still apply for the rest of this run.
		try {
			cfg.save(file);
		} catch (IOException e) {
		}
		
		
	}
	
	
	/**
	 * Opens the nick menu only when four gates pass in order: a right-click, a name tag in hand,
	 * the permission named by Permission.Nicker in the main config, and an item display name of
	 * '§2Nicker', ignoring case.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		
		
		// Only right-clicks in the air or on a block count; left-clicks and physical actions fall
		// through without effect.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			
			// getMaterial reports AIR for an empty hand, so this comparison also filters out
			// clicks made with nothing held.
			if (!e.getMaterial().equals(Material.NAME_TAG)) {
				
				return;
				
			}
			
			// The permission node is read from the main plugin config on every click, so a changed
			// node applies without touching this class.
			if (!(p.hasPermission(Main.instance.getConfig().getString("Permission.Nicker")))) {
				return;
			}
		
			
			
			// The literal sits on the left so that an item with no custom display name yields
			// false instead of a null dereference.
			if ("§2Nicker".equalsIgnoreCase(e.getItem().getItemMeta().getDisplayName())) {
			
				// 36 slots form four rows of nine; onClick recognises this menu only by this exact
				// title.
				Inventory nickt = Bukkit.createInventory(null, 36, "§2§lNicks");
				
				
				// Each row opens with a sign label in its first slot (0, 9, 18 and 27), and the
				// heads follow; slot equals row times nine plus column, so slot 19 is row 2,
				// column 1.
				nickt.setItem(0, Main.createItem(Material.SIGN, 1, 0,
						"§8Das §3Dev-Team §7>>"));
				// onClick maps a click back to a name by comparing this display label, so the
				// label passed here and the string tested there must stay in step.
				nickt.setItem(1, Main.createHead("DevAlpha", 1,
						"§3DevAlpha"));
				nickt.setItem(2, Main.createHead("DevBravo", 1,
						"§3DevBravo"));
				
				nickt.setItem(9, Main.createItem(Material.SIGN, 1, 0,
						"§8Die §2MC Spieler §7>>"));
				nickt.setItem(10, Main.createHead("SparkOfPhoenix", 1,
						"§2SparkOfPhoenix"));
				nickt.setItem(11, Main.createHead("LPmitKev", 1,
						"§2LPmitKev"));
				nickt.setItem(12, Main.createHead("GommeHD", 1,
						"§2GommeHD"));
				nickt.setItem(13, Main.createHead("byStegi", 1,
						"§2byStegi"));
				nickt.setItem(14, Main.createHead("Unge", 1,
						"§2Unge"));
				nickt.setItem(15, Main.createHead("Dner", 1,
						"§2Dner"));
				nickt.setItem(16, Main.createHead("baastiZockt", 1,
						"§2baastiZockt"));
				
				nickt.setItem(18, Main.createItem(Material.SIGN, 1, 0,
						"§8Die §4PvP Legenden §7>>"));
				nickt.setItem(19, Main.createHead("Sasukey", 1,
						"§4Sasukey"));
				nickt.setItem(20, Main.createHead("BastiGHG", 1,
						"§4BastiGHG"));
				nickt.setItem(21, Main.createHead("VeniCraft", 1,
						"§4VeniCraft"));
				nickt.setItem(22, Main.createHead("NoRiskk", 1,
						"§4NoRiskk"));
				nickt.setItem(23, Main.createHead("CraftingPat", 1,
						"§4CraftingPat"));
				nickt.setItem(24, Main.createHead("_qlow", 1,
						"§4_qlow"));
				
				
				nickt.setItem(27, Main.createItem(Material.SIGN, 1, 0,
						"§8Das §6Server-Team §7>>"));
				// All eight stars in slots 28 to 35 carry the same label, so clicking any of them
				// opens the same team menu.
				nickt.setItem(28, Main.createItem(Material.NETHER_STAR, 1, 0,
						"§4§lClicken um Anzusehen"));
				nickt.setItem(29, Main.createItem(Material.NETHER_STAR, 1, 0,
						"§4§lClicken um Anzusehen"));
				nickt.setItem(30, Main.createItem(Material.NETHER_STAR, 1, 0,
						"§4§lClicken um Anzusehen"));
				nickt.setItem(31, Main.createItem(Material.NETHER_STAR, 1, 0,
						"§4§lClicken um Anzusehen"));
				nickt.setItem(32, Main.createItem(Material.NETHER_STAR, 1, 0,
						"§4§lClicken um Anzusehen"));
				nickt.setItem(33, Main.createItem(Material.NETHER_STAR, 1, 0,
						"§4§lClicken um Anzusehen"));
				nickt.setItem(34, Main.createItem(Material.NETHER_STAR, 1, 0,
						"§4§lClicken um Anzusehen"));
				nickt.setItem(35, Main.createItem(Material.NETHER_STAR, 1, 0,
						"§4§lClicken um Anzusehen"));
				
				p.openInventory(nickt);
				
				
			}
			
			
		}
		
	}
	

	
	/**
	 * Handles clicks in both menus: it cancels the click so items cannot be taken, then searches a
	 * chain of comparisons for the clicked item's display name and applies the matching nickname.
	 * The config entries are read and converted before the title check, so this work runs for
	 * clicks in any inventory.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		// The clicker is cast both to Player and to CraftPlayer; the second cast ties this class
		// to the v1_8_R3 server implementation named in the import.
		Player p = (Player) e.getWhoClicked();
		CraftPlayer cp = (CraftPlayer) e.getWhoClicked();
		
		
		String prefix = Main.instance.getConfig().getString("Prefix");
		prefix = prefix.replace("&", "§");
		// Each pair reads the head name and the label for one team entry. The label gets the same
		// ampersand-to-section-sign conversion used when the team menu is built, so the shown and
		// compared strings match.
		String NickName1 = cfg.getString("Nick1.Kopfname");
		String NickPrefix1 = cfg.getString("Nick1.Kopfprefix").replace("&", "§");
		String NickName2 = cfg.getString("Nick2.Kopfname");
		String NickPrefix2 = cfg.getString("Nick2.Kopfprefix").replace("&", "§");
		String NickName3 = cfg.getString("Nick3.Kopfname");
		String NickPrefix3 = cfg.getString("Nick3.Kopfprefix").replace("&", "§");
		String NickName4 = cfg.getString("Nick4.Kopfname");
		String NickPrefix4 = cfg.getString("Nick4.Kopfprefix").replace("&", "§");
		String NickName5 = cfg.getString("Nick5.Kopfname");
		String NickPrefix5 = cfg.getString("Nick5.Kopfprefix").replace("&", "§");
		String NickName6 = cfg.getString("Nick6.Kopfname");
		String NickPrefix6 = cfg.getString("Nick6.Kopfprefix").replace("&", "§");
		String NickName7 = cfg.getString("Nick7.Kopfname");
		String NickPrefix7 = cfg.getString("Nick7.Kopfprefix").replace("&", "§");
		String NickName8 = cfg.getString("Nick8.Kopfname");
		String NickPrefix8 = cfg.getString("Nick8.Kopfprefix").replace("&", "§");
		String NickName9 = cfg.getString("Nick9.Kopfname");
		String NickPrefix9 = cfg.getString("Nick9.Kopfprefix").replace("&", "§");
		String NickName10 = cfg.getString("Nick10.Kopfname");
		String NickPrefix10 = cfg.getString("Nick10.Kopfprefix").replace("&", "§");
		String NickName11 = cfg.getString("Nick11.Kopfname");
		String NickPrefix11 = cfg.getString("Nick11.Kopfprefix").replace("&", "§");
		String NickName12 = cfg.getString("Nick12.Kopfname");
		String NickPrefix12 = cfg.getString("Nick12.Kopfprefix").replace("&", "§");
		String NickName13 = cfg.getString("Nick13.Kopfname");
		String NickPrefix13 = cfg.getString("Nick13.Kopfprefix").replace("&", "§");
		String NickName14 = cfg.getString("Nick14.Kopfname");
		String NickPrefix14 = cfg.getString("Nick14.Kopfprefix").replace("&", "§");
		String NickName15 = cfg.getString("Nick15.Kopfname");
		String NickPrefix15 = cfg.getString("Nick15.Kopfprefix").replace("&", "§");
		String NickName16 = cfg.getString("Nick16.Kopfname");
		String NickPrefix16 = cfg.getString("Nick16.Kopfprefix").replace("&", "§");
		String NickName17 = cfg.getString("Nick17.Kopfname");
		String NickPrefix17 = cfg.getString("Nick17.Kopfprefix").replace("&", "§");
		String NickName18 = cfg.getString("Nick18.Kopfname");
		String NickPrefix18 = cfg.getString("Nick18.Kopfprefix").replace("&", "§");
		
		// Menus are told apart only by title, compared ignoring case; this title, the one in
		// onInteract and the team title below must agree with their builders.
		if (e.getInventory().getName().equalsIgnoreCase("§2§lNicks")) {
			// Cancelling first means every click in this menu, including those on signs and empty
			// slots, leaves the menu contents unchanged.
			e.setCancelled(true);
			
			// Any exception in the chain, such as a click on an empty slot whose item has no meta,
			// ends the handling silently with the click still cancelled.
			try {

				// Comparisons run top to bottom and stop at the first match. The colour code is
				// part of the label, so '§3' and '§2' entries would differ even for equal names.
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§3DevAlpha")) {
					
					// overwrite the name inside the player's GameProfile via reflection
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "DevAlpha");
					// NickAPI.changeSkin receives the same string only after the profile name has
					// been replaced.
					NickAPI.changeSkin(cp, "DevAlpha");
					// Closing the inventory ends the selection; choosing another nick means
					// opening the menu again with the name tag.
					p.closeInventory();
					

				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§3DevBravo")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "DevBravo");
					NickAPI.changeSkin(cp, "DevBravo");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§2SparkOfPhoenix")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "SparkOfPhoenix");
					NickAPI.changeSkin(cp, "SparkOfPhoenix");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§2LPmitKev")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "LPmitKev");
					NickAPI.changeSkin(cp, "LPmitKev");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§2GommeHD")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "GommeHD");
					NickAPI.changeSkin(cp, "GommeHD");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§2byStegi")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "byStegi");
					NickAPI.changeSkin(cp, "byStegi");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§2Unge")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "Unge");
					NickAPI.changeSkin(cp, "Unge");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§2Dner")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "Dner");
					NickAPI.changeSkin(cp, "Dner");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§2baastiZockt")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "baastiZockt");
					NickAPI.changeSkin(cp, "baastiZockt");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§4Sasukey")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "Sasukey");
					NickAPI.changeSkin(cp, "Sasukey");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§4BastiGHG")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "BastiGHG");
					NickAPI.changeSkin(cp, "BastiGHG");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§4VeniCraft")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "VeniCraft");
					NickAPI.changeSkin(cp, "VeniCraft");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§4NoRiskk")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "NoRiskk");
					NickAPI.changeSkin(cp, "NoRiskk");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§4CraftingPat")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "CraftingPat");
					NickAPI.changeSkin(cp, "CraftingPat");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§4_qlow")) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), "_qlow");
					NickAPI.changeSkin(cp, "_qlow");
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§4§lClicken um Anzusehen")) {
					
					// The preset menu is closed before the team menu opens in its place.
					p.closeInventory();
					
					// 18 slots hold exactly the entries Nick1 to Nick18 in order, with entry N at
					// slot N minus one.
					Inventory tnick = Bukkit.createInventory(null, 18, "§2§lUnser Team");
					
					// Each head takes the configured name for its appearance and the converted
					// prefix as its label, which the team branch below compares against.
					tnick.setItem(0, Main.createHead(NickName1, 1, NickPrefix1));
					tnick.setItem(1, Main.createHead(NickName2, 1, NickPrefix2));
					tnick.setItem(2, Main.createHead(NickName3, 1, NickPrefix3));
					tnick.setItem(3, Main.createHead(NickName4, 1, NickPrefix4));
					tnick.setItem(4, Main.createHead(NickName5, 1, NickPrefix5));
					tnick.setItem(5, Main.createHead(NickName6, 1, NickPrefix6));
					tnick.setItem(6, Main.createHead(NickName7, 1, NickPrefix7));
					tnick.setItem(7, Main.createHead(NickName8, 1, NickPrefix8));
					tnick.setItem(8, Main.createHead(NickName9, 1, NickPrefix9));
					tnick.setItem(9, Main.createHead(NickName10, 1, NickPrefix10));
					tnick.setItem(10, Main.createHead(NickName11, 1, NickPrefix11));
					tnick.setItem(11, Main.createHead(NickName12, 1, NickPrefix12));
					tnick.setItem(12, Main.createHead(NickName13, 1, NickPrefix13));
					tnick.setItem(13, Main.createHead(NickName14, 1, NickPrefix14));
					tnick.setItem(14, Main.createHead(NickName15, 1, NickPrefix15));
					tnick.setItem(15, Main.createHead(NickName16, 1, NickPrefix16));
					tnick.setItem(16, Main.createHead(NickName17, 1, NickPrefix17));
					tnick.setItem(17, Main.createHead(NickName18, 1, NickPrefix18));
					
					p.openInventory(tnick);

				}
			} catch (Exception e1) {
			}
			
					
		} else if (e.getInventory().getName().equalsIgnoreCase("§2§lUnser Team")) {
			
			
			// Clicks in the team menu are cancelled the same way so heads cannot be taken out.
			e.setCancelled(true);
			
			// A label that matches no entry falls through every branch, and only the cancellation
			// takes effect.
			try {
			 // Matching is against the converted labels, so entries sharing a label resolve to the
			 // lowest number. With the untouched defaults all eighteen labels are '§8Test', and
			 // clicking any head applies the name from Nick1.
			 if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix1)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					// The configured Kopfname is written into the profile's name field and passed
					// on unchanged, so the exact string in the file is used.
					name1.set(cp.getProfile(), NickName1);
					NickAPI.changeSkin(cp, NickName1);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix2)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName2);
					NickAPI.changeSkin(cp, NickName2);
					p.closeInventory();
					
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix3)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName3);
					NickAPI.changeSkin(cp, NickName3);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix4)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName4);
					NickAPI.changeSkin(cp, NickName4);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix5)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName5);
					NickAPI.changeSkin(cp, NickName5);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix6)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName6);
					NickAPI.changeSkin(cp, NickName6);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix7)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName7);
					NickAPI.changeSkin(cp, NickName7);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix8)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName8);
					NickAPI.changeSkin(cp, NickName8);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix9)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName9);
					NickAPI.changeSkin(cp, NickName9);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix10)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName10);
					NickAPI.changeSkin(cp, NickName10);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix11)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName11);
					NickAPI.changeSkin(cp, NickName11);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix12)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName12);
					NickAPI.changeSkin(cp, NickName12);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix13)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName13);
					NickAPI.changeSkin(cp, NickName13);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix14)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName14);
					NickAPI.changeSkin(cp, NickName14);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix15)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName15);
					NickAPI.changeSkin(cp, NickName15);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix16)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName16);
					NickAPI.changeSkin(cp, NickName16);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix17)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName17);
					NickAPI.changeSkin(cp, NickName17);
					p.closeInventory();
				} else if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(NickPrefix18)) {
					
					Field name1 = cp.getProfile().getClass().getDeclaredField("name");
					name1.setAccessible(true);
					name1.set(cp.getProfile(), NickName18);
					NickAPI.changeSkin(cp, NickName18);
					p.closeInventory();
				}
			} catch (Exception e1) {
			}
			
			
		
			
		}
		
		
	}
	
}
