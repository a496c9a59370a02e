/*
 * Prepares each joining player for the lobby. Config texts from Main's config get colour codes and
 * placeholders filled in, then go to the tab list and the join broadcast. The player is then
 * reset, teleported to the "Lobby" location and given hotbar items. Last, loadHider applies the
 * player's saved visibility choice from Hider.cfg.
 */
package me.taldatra.event;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		final Player p = e.getPlayer();
		
		String prefix = Main.instance.getConfig().getString("Prefix");
		// Turns "&" colour codes into the "§" codes the client renders, e.g. "&aHi" becomes
		// "§aHi".
		prefix = prefix.replace("&", "§");
		
		String join = Main.instance.getConfig().getString("Join.Message");
		join = join.replace("&", "§");
		join = join.replace("{PLAYER}", p.getName());
		// The online count is taken as it stands while the event runs, with no adjustment for the
		// joining player.
		join = join.replace("{ONPLAYER}", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
		join = join.replace("{MAXPLAYER}", String.valueOf(Bukkit.getServer().getMaxPlayers()));
		
		String header = Main.instance.getConfig().getString("Header");
		header = header.replace("&", "§");
		header = header.replace("{ONPLAYER}", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
		header = header.replace("{MAXPLAYER}", String.valueOf(Bukkit.getServer().getMaxPlayers()));
		// Runs before {PLAYER} is filled in, so the player's name is kept as it is, e.g. "Mueller"
		// stays "Mueller".
		header = header.replace("ue", "ü");
		header = header.replace("ae", "ä");
		header = header.replace("oe", "ö");
		header = header.replace("{PLAYER}", p.getName());
		
		String footer = Main.instance.getConfig().getString("Footer");
		footer = footer.replace("&", "§");
		footer = footer.replace("{ONPLAYER}", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()));
		footer = footer.replace("{MAXPLAYER}", String.valueOf(Bukkit.getServer().getMaxPlayers()));
		footer = footer.replace("ue", "ü");
		footer = footer.replace("ae", "ä");
		footer = footer.replace("oe", "ö");
		footer = footer.replace("{PLAYER}", p.getName());
		
		// Each text gets a blank line above and below, which sets it off inside the tab list.
		TabHF.sendTab(p, "\n" + header + "\n", "\n" + footer + "\n");
		
		SB.setScoreboard(p);

		// With Join.Allow false the broadcast is replaced by an empty message; otherwise the
		// prefix is put in front of the filled join text.
		if (!(Main.instance.getConfig().getBoolean("Join.Allow"))) {
			e.setJoinMessage("");
		} else if (Main.instance.getConfig().getBoolean("Join.Allow")) {
			e.setJoinMessage(prefix + join);
		}
		
		p.setFoodLevel(20);
		p.setHealth(20);
		p.setGameMode(GameMode.ADVENTURE);
		
		// setExp(1) fills the experience bar completely, and the number above the bar shows the
		// configured Levelbar value instead of real experience.
		int level = Main.instance.getConfig().getInt("Levelbar");
		p.setExp(1);
		p.setLevel(level);
		
		Location loc = Main.getLocation("Lobby");
		p.teleport(loc);
		
		
		// Hotbar slots 1, 4 and 7 are used; slot 1 only receives the name tag when the player
		// holds the permission named under Permission.Nicker.
		if (p.hasPermission(Main.instance.getConfig().getString("Permission.Nicker"))) {
			p.getInventory().setItem(1, Main.createItem(Material.NAME_TAG, 1, 0, "§2Nicker"));
		}
		
		p.getInventory().setItem(4, Main.createItem(Material.COMPASS, 1, 0, "§cNavigator"));
		p.getInventory().setItem(7, Main.createItem(Material.BREWING_STAND_ITEM, 1, 0, "§6Verstecker"));
		loadHider(p);
	}
	
	/**
	 * Reads the choice stored under the player's UUID with the key ".hide". "alle" shows everyone,
	 * "team" shows only players holding the Permission.Hider node, and "keiner" hides everyone.
	 * Only what p sees changes, not whether others see p.
	 */
	private void loadHider(Player p) {
		if ("alle".equals(Hider.cfg.getString(p.getUniqueId() + ".hide"))) {
			for (final Player all : Bukkit.getOnlinePlayers()) {
				p.showPlayer(all);
			}
			p.sendMessage("§6§lHIDE §7>>> §7Du siehst §2alle §7Spieler");
		} else if ("team".equals(Hider.cfg.getString(p.getUniqueId() + ".hide"))) {
			for (final Player all : Bukkit.getOnlinePlayers()) {
				if (all.hasPermission(Main.instance.getConfig().getString("Permission.Hider"))) {
					p.showPlayer(all);
				} else {
					p.hidePlayer(all);
				}
			}
			p.sendMessage("§6§lHIDE §7>>> §7Du siehst §5Team§7mitglieder");
		} else if ("keiner".equals(Hider.cfg.getString(p.getUniqueId() + ".hide"))) {
			for (final Player all : Bukkit.getOnlinePlayers()) {
				p.hidePlayer(all);
			}
			p.sendMessage("§6§lHIDE §7>>> §7Du siehst §ckeinen §7Spieler");
		} else {
			for (final Player all : Bukkit.getOnlinePlayers()) {
				p.showPlayer(all);
			}
			p.sendMessage("§6§lHIDE §7>>> §7Du siehst §2alle §7Spieler");
		}
	}
}
