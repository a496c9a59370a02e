/*
 * Bootstraps the lobby plugin. On enable it writes default config values, registers the listeners
 * and command executors, starts a repeating scoreboard refresh and lets the warp and nick modules
 * load. Other classes also use it as a shared helper. They reach it through the static instance,
 * and it builds named items and player heads and saves or loads named locations in the Navigator
 * warp configuration. The commands read their prefix and permission strings from the config
 * written here.
 */
package me.taldatra;

import java.io.IOException;

import me.taldatra.cmd.Build;
import me.taldatra.cmd.ChatClear;
import me.taldatra.cmd.FlyMode;
import me.taldatra.cmd.Gamemode;
import me.taldatra.cmd.LobbySet;
import me.taldatra.event.Automessage;
import me.taldatra.event.Chat;
import me.taldatra.event.Cookieclicker;
import me.taldatra.event.Death;
import me.taldatra.event.Hider;
import me.taldatra.event.Join;
import me.taldatra.event.Jumppad;
import me.taldatra.event.Navigator;
import me.taldatra.event.Quit;
import me.taldatra.event.SB;
import me.taldatra.event.Weather;
import me.taldatra.nick.Nick;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Assigned first in onEnable. Every command executor and the scheduled task reach the config
	 * and scheduler through this field, so it is null until the plugin is enabled.
	 */
	public static Main instance;
	/**
	 * Id of the scoreboard repeat task. It is zero until startScoreboard schedules one, and
	 * startScoreboard checks it so it does not start a second task.
	 */
	public int sched;
	
	@Override
	public void onEnable() {
		// Set before the loaders below run, because they and the command executors read
		// Main.instance.
		instance = this;
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		// Runs before the listeners and commands are registered, so the defaults they look up
		// already exist.
		loadConfig();
		SB.loadTeam();
		loadEvents();
		loadCommands();
		startScoreboard();
		Navigator.loadWarps();
		Nick.loadNick();
		// Automatic messages start only when AutoMessage.Allow is true, and the default written by
		// loadConfig is false.
		if (getConfig().getBoolean("AutoMessage.Allow")) Automessage.onStart();
	}
	
	@Override
	public void onDisable() {

	}
	
	/**
	 * addDefault only registers fallbacks. copyDefaults(true) then copies any key missing from
	 * config.yml into it, and saveConfig writes the file, so values an admin already set are kept
	 * and only new keys are added.
	 */
	private void loadConfig() {
		getConfig().addDefault("Prefix", "&6&lLobby &7>>> ");
		getConfig().addDefault("ChatFormat", " &7>> &6");
		getConfig().addDefault("Navigator.use", 0);
		getConfig().addDefault("Levelbar", 2019);
		getConfig().addDefault("AutoMessage.Allow", false);
		getConfig().addDefault("Join.Message", "&7{PLAYER} Ist gejoint");
		getConfig().addDefault("Join.Allow", true);
		getConfig().addDefault("Quit.Message", "&7{PLAYER} Ist gequitet");
		getConfig().addDefault("Quit.Allow", true);
		getConfig().addDefault("Header", "&7{PLAYER} guten tag {ONPLAYER}/{MAXPLAYER}");
		getConfig().addDefault("Footer", "&7{PLAYER} guten tag {ONPLAYER}/{MAXPLAYER}");
		getConfig().addDefault("Scoreboard", "&2TaldaTra");
		getConfig().addDefault("Teamspeak.Allow", false);
		getConfig().addDefault("Discord.Allow", false);
		getConfig().addDefault("Website.Allow", false);
		getConfig().addDefault("Teamspeak.Name", "Teamspeak");
		getConfig().addDefault("Discord.Name", "Discord");
		getConfig().addDefault("Website.Name", "Webseite");
		getConfig().addDefault("Permission.SetWarp", "lobby.setwarp");
		getConfig().addDefault("Permission.Build", "lobby.build");
		getConfig().addDefault("Permission.Gamemode", "lobby.gamemode");
		getConfig().addDefault("Permission.ChatClear", "lobby.chatclear");
		getConfig().addDefault("Permission.Fly", "lobby.fly");
		getConfig().addDefault("Permission.Hider", "lobby.team");
		getConfig().addDefault("Permission.Nicker", "lobby.nick");
		getConfig().addDefault("Permission.SetLobby", "lobby.setlobby");
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Main creates one Build object here as a listener and another in loadCommands for /build. The
	 * two share state only because Build keeps its player list in a static field.
	 */
	private void loadEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Quit(), this);
		pm.registerEvents(new Cookieclicker(), this);
		pm.registerEvents(new Weather(), this);
		pm.registerEvents(new Death(), this);
		pm.registerEvents(new Build(), this);
		pm.registerEvents(new Navigator(), this);
		pm.registerEvents(new Chat(), this);
		pm.registerEvents(new Hider(), this);
		pm.registerEvents(new Nick(), this);
		pm.registerEvents(new Jumppad(), this);
	}
	
	/**
	 * getPluginCommand returns null for a name that plugin.yml does not declare, so every name
	 * here must be declared there.
	 */
	private void loadCommands() {
		Bukkit.getPluginCommand("gamemode").setExecutor(new Gamemode());
		Bukkit.getPluginCommand("gm").setExecutor(new Gamemode());
		Bukkit.getPluginCommand("build").setExecutor(new Build());
		Bukkit.getPluginCommand("cc").setExecutor(new ChatClear());
		Bukkit.getPluginCommand("chatclear").setExecutor(new ChatClear());
		Bukkit.getPluginCommand("fly").setExecutor(new FlyMode());
		Bukkit.getPluginCommand("setlobby").setExecutor(new LobbySet());
		Bukkit.getPluginCommand("spawn").setExecutor(new LobbySet());
	}
	
	public void startScoreboard() {
		if (Bukkit.getScheduler().isCurrentlyRunning(sched)) {
			return;
		} else {
			// Delay 0 and period 20 ticks mean the first refresh runs on the next tick and then
			// about once a second at the normal 20 ticks per second. It runs on the main thread.
			sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(instance, new Runnable() {
				
				@Override
				public void run() {
					for(Player all : Bukkit.getOnlinePlayers()) {
						SB.updateScoreboard(all);
					}
				}
			}, 0, 20);
		}
	}
	
	/**
	 * Data value 3 on SKULL_ITEM selects the player-head variant, and setOwner shows the skin of
	 * the player named kopfname.
	 */
	public static ItemStack createHead(String kopfname, int menge, String displayname) {
		ItemStack item = new ItemStack(Material.SKULL_ITEM, menge, (short) 3);
		SkullMeta mitem = (SkullMeta) item.getItemMeta();
		mitem.setOwner(kopfname);
		mitem.setDisplayName(displayname);
		item.setItemMeta(mitem);
		return item;
	}
	
	/**
	 * subid is narrowed to a short and becomes the item's data value, for example 0 for a plain
	 * compass.
	 */
	public static ItemStack createItem(Material material, int menge, int subid, String displayname) {
		ItemStack item = new ItemStack(material, menge, (short) subid);
		ItemMeta mitem = item.getItemMeta();
		mitem.setDisplayName(displayname);
		item.setItemMeta(mitem);
		return item;
	}
	
	/**
	 * Stores six keys under name in Navigator.cfg2; for example, Lobby gives Lobby.World, Lobby.X
	 * through Lobby.Pitch. It writes the file at once, so a stored spawn survives a restart. The
	 * world is kept by its name.
	 */
	public static void setLocation(String name, Location loc) {
		Navigator.cfg2.set(name+".World", loc.getWorld().getName());
		Navigator.cfg2.set(name+".X", loc.getX());
		Navigator.cfg2.set(name+".Y", loc.getY());
		Navigator.cfg2.set(name+".Z", loc.getZ());
		Navigator.cfg2.set(name+".Yaw", loc.getYaw());
		Navigator.cfg2.set(name+".Pitch", loc.getPitch());
		try {
			Navigator.cfg2.save(Navigator.file2);
		} catch (IOException e) { }
	}
	
	/**
	 * Rebuilds a location written by setLocation. getDouble yields 0.0 for a missing coordinate,
	 * and yaw and pitch are narrowed back to float.
	 */
	public static Location getLocation(String name) {
		World world = Bukkit.getWorld(Navigator.cfg2.getString(name+".World"));
		double x = Navigator.cfg2.getDouble(name+".X");
		double y = Navigator.cfg2.getDouble(name+".Y");
		double z = Navigator.cfg2.getDouble(name+".Z");
		Location loc = new Location(world, x, y, z);
		loc.setYaw((float) Navigator.cfg2.getDouble(name+".Yaw"));
		loc.setPitch((float) Navigator.cfg2.getDouble(name+".Pitch"));
		return loc;
	}

}
