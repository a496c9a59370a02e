/*
 * Builds and refreshes a per-player sidebar and name-tag teams for a lobby, using a rank file and
 * the plugin's main config. loadTeam writes default prefix, suffix, sidebar label and chat values
 * for eleven ranks, plus a permission node for all but the last. It must run before the other
 * methods, which call replace on values read from that file and would hit null on a missing key.
 * setScoreboard gives a player a fresh board, sorts every online player into a rank team and lays
 * out the sidebar; updateScoreboard later rewrites the changing lines on that same board.
 */
package me.taldatra.event;

import java.io.File;
import java.io.IOException;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class SB {
	
/**
 * The path is relative to the process's working directory.
 */
private static File file = new File("plugins//Lobby//Team//team.yml");
/**
 * Loaded once when the class is first used, and nothing here reloads it, so later edits to the
 * file on disk are not seen. If the file does not exist yet, the configuration starts empty and
 * loadTeam supplies the values.
 */
private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	/**
	 * Registers defaults and then copies them into the live configuration. Keys already present in
	 * team.yml keep their values and only missing keys are filled, so calling this again changes
	 * nothing already set.
	 */
	public static void loadTeam() {
		cfg.addDefault("Team.Owner.Prefix", "&4");
		cfg.addDefault("Team.Owner.Suffix", "&4");
		cfg.addDefault("Team.Owner.Scoreboard", "&4");
		cfg.addDefault("Team.Owner.Permission", "lobby.owner");
		cfg.addDefault("Team.Owner.Chat", "&4");
		
		cfg.addDefault("Team.Admin.Prefix", "&c");
		cfg.addDefault("Team.Admin.Suffix", "&c");
		cfg.addDefault("Team.Admin.Scoreboard", "&c");
		cfg.addDefault("Team.Admin.Permission", "lobby.admin");
		cfg.addDefault("Team.Admin.Chat", "&c");
		
		cfg.addDefault("Team.Developer.Prefix", "&3");
		cfg.addDefault("Team.Developer.Suffix", "&3");
		cfg.addDefault("Team.Developer.Scoreboard", "&3");
		cfg.addDefault("Team.Developer.Permission", "lobby.developer");
		cfg.addDefault("Team.Developer.Chat", "&3");
		
		cfg.addDefault("Team.Moderator.Prefix", "&1");
		cfg.addDefault("Team.Moderator.Suffix", "&1");
		cfg.addDefault("Team.Moderator.Scoreboard", "&1");
		cfg.addDefault("Team.Moderator.Permission", "lobby.moderator");
		cfg.addDefault("Team.Moderator.Chat", "&1");
		
		cfg.addDefault("Team.Builder.Prefix", "&2");
		cfg.addDefault("Team.Builder.Suffix", "&2");
		cfg.addDefault("Team.Builder.Scoreboard", "&2");
		cfg.addDefault("Team.Builder.Permission", "lobby.builder");
		cfg.addDefault("Team.Builder.Chat", "&2");
		
		cfg.addDefault("Team.Supporter.Prefix", "&9");
		cfg.addDefault("Team.Supporter.Suffix", "&9");
		cfg.addDefault("Team.Supporter.Scoreboard", "&9");
		cfg.addDefault("Team.Supporter.Permission", "lobby.supporter");
		cfg.addDefault("Team.Supporter.Chat", "&9");
		
		cfg.addDefault("Team.Youtuber.Prefix", "&5");
		cfg.addDefault("Team.Youtuber.Suffix", "&5");
		cfg.addDefault("Team.Youtuber.Scoreboard", "&5");
		cfg.addDefault("Team.Youtuber.Permission", "lobby.youtuber");
		cfg.addDefault("Team.Youtuber.Chat", "&5");
		
		cfg.addDefault("Team.Premium1.Prefix", "&6");
		cfg.addDefault("Team.Premium1.Suffix", "&6");
		cfg.addDefault("Team.Premium1.Scoreboard", "&6");
		cfg.addDefault("Team.Premium1.Permission", "lobby.premium1");
		cfg.addDefault("Team.Premium1.Chat", "&6");
		
		cfg.addDefault("Team.Premium2.Prefix", "&b");
		cfg.addDefault("Team.Premium2.Suffix", "&b");
		cfg.addDefault("Team.Premium2.Scoreboard", "&b");
		cfg.addDefault("Team.Premium2.Permission", "lobby.premium2");
		cfg.addDefault("Team.Premium2.Chat", "&b");
		
		cfg.addDefault("Team.Premium3.Prefix", "&e");
		cfg.addDefault("Team.Premium3.Suffix", "&e");
		cfg.addDefault("Team.Premium3.Scoreboard", "&e");
		cfg.addDefault("Team.Premium3.Permission", "lobby.premium3");
		cfg.addDefault("Team.Premium3.Chat", "&e");
		
		// The fallback rank has no Permission key, since both scoreboard methods reach it only
		// through their final else branch.
		cfg.addDefault("Team.Spieler.Prefix", "&8");
		cfg.addDefault("Team.Spieler.Suffix", "&8");
		cfg.addDefault("Team.Spieler.Scoreboard", "&8");
		cfg.addDefault("Team.Spieler.Chat", "&8");
		// Without copyDefaults, getString would still return the defaults, but save would not
		// write them, so the file on disk would stay without these keys.
		cfg.options().copyDefaults(true);
		try {
			// An IOException here is ignored; the values are still held in memory, so lookups
			// during this run still succeed.
			cfg.save(file);
		} catch (IOException e) {
		}
	}
	
	/**
	 * Builds a new board for p and hands it over only at the end. The objective created below is
	 * the one updateScoreboard later finds by name, so this method has to run for a player before
	 * any update.
	 */
	@SuppressWarnings("deprecation")
	public static void setScoreboard(Player p) {
		// A fresh board on each call, so lines and teams from any earlier call are discarded
		// rather than merged.
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
			
		// updateScoreboard looks the objective up by this exact name, so renaming it here means
		// renaming it there too.
		Objective obj = board.registerNewObjective("aaa","bbb");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		// The title comes from the plugin's main config, not team.yml, and that key must exist or
		// replace is called on null. Ampersands become section signs, the formatting prefix the
		// client renders.
		String title = Main.instance.getConfig().getString("Scoreboard").replace("&", "§");
		obj.setDisplayName(title);
	
	//Owner
		String op = cfg.getString("Team.Owner.Prefix").replace("&", "§");
		String os = cfg.getString("Team.Owner.Suffix").replace("&", "§");
		// Each rank gets a fixed team name, 0000 for the first through 0010 for the fallback, so
		// updateScoreboard finds the same teams again by name.
		Team Owner = SB.getTeam(board, "0000", op, os);
	//Admin
		String ap = cfg.getString("Team.Admin.Prefix").replace("&", "§");
		String as = cfg.getString("Team.Admin.Suffix").replace("&", "§");
		Team Admin = SB.getTeam(board, "0001", ap, as);
	//Developer
		String dp = cfg.getString("Team.Developer.Prefix").replace("&", "§");
		String ds = cfg.getString("Team.Developer.Suffix").replace("&", "§");
		Team Developer = SB.getTeam(board, "0002", dp, ds);
	//Moderator
		String mp = cfg.getString("Team.Moderator.Prefix").replace("&", "§");
		String ms = cfg.getString("Team.Moderator.Suffix").replace("&", "§");
		Team Moderator = SB.getTeam(board, "0003", mp, ms);
	//Builder
		String bp = cfg.getString("Team.Builder.Prefix").replace("&", "§");
		String bs = cfg.getString("Team.Builder.Suffix").replace("&", "§");
		Team Builder = SB.getTeam(board, "0004", bp, bs);
	//Supporter
		String spr = cfg.getString("Team.Supporter.Prefix").replace("&", "§");
		String ssr = cfg.getString("Team.Supporter.Suffix").replace("&", "§");
		Team Supporter = SB.getTeam(board, "0005", spr, ssr);
	//Youtuber
		String yp = cfg.getString("Team.Youtuber.Prefix").replace("&", "§");
		String ys = cfg.getString("Team.Youtuber.Suffix").replace("&", "§");
		Team Youtuber = SB.getTeam(board, "0006", yp, ys);
	//Premium 1
		String pp1 = cfg.getString("Team.Premium1.Prefix").replace("&", "§");
		String ps1 = cfg.getString("Team.Premium1.Suffix").replace("&", "§");
		Team Premium1 = SB.getTeam(board, "0007", pp1, ps1);
	//Premium 2
		String pp2 = cfg.getString("Team.Premium2.Prefix").replace("&", "§");
		String ps2 = cfg.getString("Team.Premium2.Suffix").replace("&", "§");
		Team Premium2 = SB.getTeam(board, "0008", pp2, ps2);
	//Premium 3
		String pp3 = cfg.getString("Team.Premium3.Prefix").replace("&", "§");
		String ps3 = cfg.getString("Team.Premium3.Suffix").replace("&", "§");
		Team Premium3 = SB.getTeam(board, "0009", pp3, ps3);
	//Spieler
		String sp = cfg.getString("Team.Spieler.Prefix").replace("&", "§");
		String ss = cfg.getString("Team.Spieler.Suffix").replace("&", "§");
		Team Spieler = SB.getTeam(board, "0010", sp, ss);
		
		// Each online player goes into the first rank whose permission they hold, tested top to
		// bottom. A player with both the owner and admin nodes lands only in Owner, and anyone
		// matching none goes to the fallback team. This is p's own board, so these name-tag
		// prefixes are what p sees.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(all.hasPermission(cfg.getString("Team.Owner.Permission"))) {
				Owner.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Admin.Permission"))) {
				Admin.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Developer.Permission"))) {
				Developer.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Moderator.Permission"))) {
				Moderator.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Builder.Permission"))) {
				Builder.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Supporter.Permission"))) {
				Supporter.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Youtuber.Permission"))) {
				Youtuber.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Premium1.Permission"))) {
				Premium1.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Premium2.Permission"))) {
				Premium2.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Premium3.Permission"))) {
				Premium3.addEntry(all.getName());
			}else {
				Spieler.addEntry(all.getName());
			}}
			
		//Highest Score
		obj.getScore("§8").setScore(18);
		
		//Online
		String onlines = "§8§l> §6Online: ";	
		// With 5 players online and a limit of 20, this yields §35§7/§320, which shows as 5/20
		// with the numbers and the slash in different colours.
		String value1 = "§3"+Bukkit.getServer().getOnlinePlayers().size()+"§7/"+"§3"+Bukkit.getServer().getMaxPlayers();
		// updateTeam returns a colour code that serves as the line's entry, and the visible text
		// is the team prefix and suffix around it. That lets updateScoreboard change the text
		// later without removing and re-adding a score. Higher scores sit higher, so 18, 16, 14,
		// 12, 10, 8 and then 3 to 1 fix the order from the top spacer down to the link lines. Each
		// blank spacer uses a different code as its entry, so each counts as its own line.
		obj.getScore(updateTeam(board, "Onlines", onlines, value1, ChatColor.BLUE)).setScore(16);
		
		//Team
		if(p.hasPermission(cfg.getString("Team.Owner.Permission"))) {
			String team = cfg.getString("Team.Owner.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Admin.Permission"))) {
			String team = cfg.getString("Team.Admin.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Developer.Permission"))) {
			String team = cfg.getString("Team.Developer.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Moderator.Permission"))) {
			String team = cfg.getString("Team.Moderator.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Builder.Permission"))) {
			String team = cfg.getString("Team.Builder.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Supporter.Permission"))) {
			String team = cfg.getString("Team.Supporter.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Youtuber.Permission"))) {
			String team = cfg.getString("Team.Youtuber.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Premium1.Permission"))) {
			String team = cfg.getString("Team.Premium1.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Premium2.Permission"))) {
			String team = cfg.getString("Team.Premium2.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Premium3.Permission"))) {
			String team = cfg.getString("Team.Premium3.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else {
			String team = cfg.getString("Team.Spieler.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			// The fallback label is used for anyone holding none of the ten permission nodes
			// tested above.
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}
		
		//Cookies
		obj.getScore("§6").setScore(12);
		String cookieteam = "§8§l> §6Cookie: ";
		// The count is read fresh from Cookieclicker on each call and joined into the suffix as
		// text; this is one of the lines updateScoreboard keeps current.
		String cookies = "§7"+Cookieclicker.getCookie(p);
		obj.getScore(updateTeam(board, "Cookies", cookieteam, cookies, ChatColor.DARK_AQUA)).setScore(10);
		
		//Host
		obj.getScore("§2").setScore(8);
		// Each link line is shown unless its Allow key is explicitly false, since a missing key
		// counts as true. The name is built into the entry itself rather than a team, so these
		// lines stay as they are until setScoreboard runs again. If Name is missing, string
		// concatenation makes the line read null after the label.
		if(Main.instance.getConfig().getBoolean("Teamspeak.Allow", true)) {
			String ts = Main.instance.getConfig().getString("Teamspeak.Name");
			obj.getScore("§8§l- §6TS: §7"+ts).setScore(3);
		}
		if(Main.instance.getConfig().getBoolean("Discord.Allow", true)) {
			String dc = Main.instance.getConfig().getString("Discord.Name");
			obj.getScore("§8§l- §6DC: §7"+dc).setScore(2);
		}
		if(Main.instance.getConfig().getBoolean("Website.Allow", true)) {
			String web = Main.instance.getConfig().getString("Website.Name");
			obj.getScore("§8§l- §6Web: §7"+web).setScore(1);
		}


		// The player switches to the new board only once every team and line is in place.
		p.setScoreboard(board);
		
	}
	/**
	 * Refreshes the player count, the rank line and the cookie count, and re-sorts all online
	 * players into the rank teams. It must follow setScoreboard for the same player: on any other
	 * board the objective lookup finds nothing and the score calls fail. Spacers and link lines
	 * are left as they were.
	 */
	public static void updateScoreboard(Player p) {
		// This works on whatever board p currently shows, so it relies on nothing having replaced
		// the board setScoreboard assigned.
		Scoreboard board = p.getScoreboard();
		Objective obj = board.getObjective("aaa");
		
		//Owner
		String op = cfg.getString("Team.Owner.Prefix").replace("&", "§");
		String os = cfg.getString("Team.Owner.Suffix").replace("&", "§");
		// getTeam finds the existing team by name and overwrites only its text and flags, so no
		// duplicate team is registered.
		Team Owner = SB.getTeam(board, "0000", op, os);
	//Admin
		String ap = cfg.getString("Team.Admin.Prefix").replace("&", "§");
		String as = cfg.getString("Team.Admin.Suffix").replace("&", "§");
		Team Admin = SB.getTeam(board, "0001", ap, as);
	//Developer
		String dp = cfg.getString("Team.Developer.Prefix").replace("&", "§");
		String ds = cfg.getString("Team.Developer.Suffix").replace("&", "§");
		Team Developer = SB.getTeam(board, "0002", dp, ds);
	//Moderator
		String mp = cfg.getString("Team.Moderator.Prefix").replace("&", "§");
		String ms = cfg.getString("Team.Moderator.Suffix").replace("&", "§");
		Team Moderator = SB.getTeam(board, "0003", mp, ms);
	//Builder
		String bp = cfg.getString("Team.Builder.Prefix").replace("&", "§");
		String bs = cfg.getString("Team.Builder.Suffix").replace("&", "§");
		Team Builder = SB.getTeam(board, "0004", bp, bs);
	//Supporter
		String spr = cfg.getString("Team.Supporter.Prefix").replace("&", "§");
		String ssr = cfg.getString("Team.Supporter.Suffix").replace("&", "§");
		Team Supporter = SB.getTeam(board, "0005", spr, ssr);
	//Youtuber
		String yp = cfg.getString("Team.Youtuber.Prefix").replace("&", "§");
		String ys = cfg.getString("Team.Youtuber.Suffix").replace("&", "§");
		Team Youtuber = SB.getTeam(board, "0006", yp, ys);
	//Premium 1
		String pp1 = cfg.getString("Team.Premium1.Prefix").replace("&", "§");
		String ps1 = cfg.getString("Team.Premium1.Suffix").replace("&", "§");
		Team Premium1 = SB.getTeam(board, "0007", pp1, ps1);
	//Premium 2
		String pp2 = cfg.getString("Team.Premium2.Prefix").replace("&", "§");
		String ps2 = cfg.getString("Team.Premium2.Suffix").replace("&", "§");
		Team Premium2 = SB.getTeam(board, "0008", pp2, ps2);
	//Premium 3
		String pp3 = cfg.getString("Team.Premium3.Prefix").replace("&", "§");
		String ps3 = cfg.getString("Team.Premium3.Suffix").replace("&", "§");
		Team Premium3 = SB.getTeam(board, "0009", pp3, ps3);
	//Spieler
		String sp = cfg.getString("Team.Spieler.Prefix").replace("&", "§");
		String ss = cfg.getString("Team.Spieler.Suffix").replace("&", "§");
		Team Spieler = SB.getTeam(board, "0010", sp, ss);
		
		// On a board, adding an entry that already belongs to another team moves it, so a rank
		// change since the last call is reflected. The loop only adds entries, so names of players
		// who have left stay in their teams.
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(all.hasPermission(cfg.getString("Team.Owner.Permission"))) {
				Owner.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Admin.Permission"))) {
				Admin.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Developer.Permission"))) {
				Developer.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Moderator.Permission"))) {
				Moderator.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Builder.Permission"))) {
				Builder.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Supporter.Permission"))) {
				Supporter.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Youtuber.Permission"))) {
				Youtuber.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Premium1.Permission"))) {
				Premium1.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Premium2.Permission"))) {
				Premium2.addEntry(all.getName());
			}else if(all.hasPermission(cfg.getString("Team.Premium3.Permission"))) {
				Premium3.addEntry(all.getName());
			}else {
				Spieler.addEntry(all.getName());
			}}
			
		//Online
		String onlines = "§8§l> §6Online: ";	
		String value1 = "§3"+Bukkit.getServer().getOnlinePlayers().size()+"§7/"+"§3"+Bukkit.getServer().getMaxPlayers();
		// This reuses team Onlines and entry BLUE from setScoreboard, so the line at score 16 gets
		// new text rather than a second line appearing.
		obj.getScore(updateTeam(board, "Onlines", onlines, value1, ChatColor.BLUE)).setScore(16);
		
		//Team
		if(p.hasPermission(cfg.getString("Team.Owner.Permission"))) {
			String team = cfg.getString("Team.Owner.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Admin.Permission"))) {
			String team = cfg.getString("Team.Admin.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Developer.Permission"))) {
			String team = cfg.getString("Team.Developer.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Moderator.Permission"))) {
			String team = cfg.getString("Team.Moderator.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Builder.Permission"))) {
			String team = cfg.getString("Team.Builder.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Supporter.Permission"))) {
			String team = cfg.getString("Team.Supporter.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Youtuber.Permission"))) {
			String team = cfg.getString("Team.Youtuber.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Premium1.Permission"))) {
			String team = cfg.getString("Team.Premium1.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Premium2.Permission"))) {
			String team = cfg.getString("Team.Premium2.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else if(p.hasPermission(cfg.getString("Team.Premium3.Permission"))) {
			String team = cfg.getString("Team.Premium3.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}else {
			String team = cfg.getString("Team.Spieler.Scoreboard").replace("&", "§");
			String team1 = "§8§l> §6Rang: ";
			obj.getScore(updateTeam(board, "Team", team1, team, ChatColor.AQUA)).setScore(14);
		}
		
		//Cookies
		String cookieteam = "§8§l> §6Cookie: ";
		String cookies = "§7"+Cookieclicker.getCookie(p);
		// Only the suffix text changes between calls; the entry DARK_AQUA and score 10 match
		// setScoreboard, so the existing line is updated in place.
		obj.getScore(updateTeam(board, "Cookies", cookieteam, cookies, ChatColor.DARK_AQUA)).setScore(10);
		
	}
	
	/**
	 * Returns the board's team of that name, creating it if absent, and resets its prefix, suffix
	 * and flags on every call. Because the text is overwritten each time, the current in-memory
	 * team.yml values apply whenever a board is built or updated. Teammates cannot hurt each other
	 * and can see each other while invisible.
	 */
	public static Team getTeam(Scoreboard board, String name, String prefix, String suffix) {
		Team team = board.getTeam(name);
		
		// Looking up before registering matters, because registering a name the board already has
		// throws; this check is what allows the repeated calls from updateScoreboard.
		if(team == null) {
			team = board.registerNewTeam(name);
		}
		
		team.setPrefix(prefix);
		team.setSuffix(suffix);
		team.setAllowFriendlyFire(false);
		team.setCanSeeFriendlyInvisibles(true);
		return team;
	}
	
	/**
	 * Creates or reuses a team of that name and returns the entry to score. Re-running it with new
	 * text changes the visible line in place, so the same score entry keeps its slot instead of a
	 * second line being added.
	 */
	public static String updateTeam(Scoreboard board, String name, String prefix, String suffix, ChatColor entry) {
		Team team = board.getTeam(name);
		
		// Same find-or-create rule as getTeam, so calling this on every update creates the team
		// only once per board.
		if(team == null) {
			team = board.registerNewTeam(name);
		}
		
		team.setPrefix(prefix);
		team.setSuffix(suffix);
		// Adding the same entry again on a later call changes nothing. The colour code is both the
		// team member and the score entry, which is how the prefix and suffix attach to the
		// sidebar line. Reusing one ChatColor for two team names would move the entry to the later
		// team, leaving only one of the two lines with its own text.
		team.addEntry(entry.toString());
		return entry.toString();
	}

}
