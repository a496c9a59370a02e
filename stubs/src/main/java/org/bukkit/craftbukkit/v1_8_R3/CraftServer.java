// Stand-in for the Spigot 1.8.8 server: loads plugins/*.jar by their plugin.yml, keeps one world and the online players,
// and reads console lines from stdin, each a player's action; what every player receives is printed under its name.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

	/** Everything printed, in order, for whoever runs the server in-process. */
	public final List<String> printed = new ArrayList<>();
	private final PrintStream echo;
	private final World world = new World("world");
	private final List<CraftPlayer> players = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager(this::print);
	private final BukkitScheduler scheduler = new BukkitScheduler(this::print);
	private final Messenger messenger = new Messenger();
	private final ScoreboardManager scoreboards = new ScoreboardManager();
	private int nextEntityId = 1;

	/** The server console: no player, every permission, and what it gets is printed as CONSOLE's. */
	private final CommandSender consoleSender = new CommandSender() {

		@Override
		public void sendMessage(String message) {
			print("CONSOLE chat: " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** A new server; echo, when given, also gets every printed line. */
	public CraftServer(PrintStream echo) {
		this.echo = echo;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.loadPlugin(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		// Each stdin line is a scripted player or server action, not a console command as on a
		// real server. The printed list is emptied after each line, so it never grows.
		while ((line = in.readLine()) != null && server.console(line)) {
			server.printed.clear();
		}
	}

	public synchronized void print(String line) {
		printed.add(line);
		if (echo != null) echo.println(line);
	}

	/** Plug-in classes are looked up in the plug-in first, so every server gets fresh copies of them. */
	private static class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL url, ClassLoader parent) {
			super(new URL[] { url }, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				if (found != null) return found;
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}

	/** Loads a plug-in jar (or class folder) by its plugin.yml, registers its commands and enables it. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new PluginClassLoader(file.toURI().toURL(), getClass().getClassLoader());
		Map<?, ?> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = (Map<?, ?>) new Yaml().load(in);
		}
		String name = String.valueOf(description.get("name"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(name);
		if (description.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> command : ((Map<?, ?>) description.get("commands")).entrySet()) {
				Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
				String label = String.valueOf(command.getKey()).toLowerCase();
				commands.put(label, new PluginCommand(label, plugin, usage == null ? null : usage.toString()));
			}
		}
		plugins.add(plugin);
		print("[" + name + "] Enabling " + name + " v" + description.get("version"));
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			print(PluginManager.describe("Error occurred while enabling " + name, t));
		}
		return plugin;
	}

	/** Runs one console line; false once the server stops. A line that can't be run is reported. */
	public boolean console(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].isEmpty() || w[0].startsWith("#")) return true;
		try {
			return run(w, line.trim());
		} catch (RuntimeException e) {
			print(PluginManager.describe("console line '" + line.trim() + "'", e));
			return true;
		}
	}

	private boolean run(String[] w, String line) {
		switch (w[0]) {
		case "join":
			join(w);
			break;
		case "quit":
			quit(player(w[1]));
			break;
		case "perm":
			if (w[2].startsWith("-")) {
				player(w[1]).getPermissions().remove(w[2].substring(1).toLowerCase());
			} else {
				player(w[1]).getPermissions().add(w[2].toLowerCase());
			}
			break;
		case "chat":
			chat(player(w[1]), line.split("\\s+", 3)[2]);
			break;
		case "cmd":
			command(player(w[1]), line.split("\\s+", 3)[2]);
			break;
		case "console":
			command(consoleSender, line.split("\\s+", 2)[1]);
			break;
		case "hold":
			player(w[1]).getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			break;
		case "right":
		case "left":
			interact(w);
			break;
		case "step": {
			CraftPlayer p = player(w[1]);
			Location at = p.getLocation();
			Block block = world.getBlockAt(at.getBlockX(), at.getBlockY(), at.getBlockZ());
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.PHYSICAL, p.getInventory().getItemInHand(), block));
			break;
		}
		case "click":
			click(player(w[1]), Integer.parseInt(w[2]));
			break;
		case "sneak":
			player(w[1]).setSneaking(w.length < 3 || w[2].equals("on"));
			break;
		case "swing":
			pluginManager.callEvent(new PlayerAnimationEvent(player(w[1])));
			break;
		case "move": {
			CraftPlayer p = player(w[1]);
			Location at = p.getLocation();
			p.setLocation(new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					w.length > 5 ? Float.parseFloat(w[5]) : at.getYaw(), w.length > 6 ? Float.parseFloat(w[6]) : at.getPitch()));
			break;
		}
		case "block":
			block(w, 1).setType(Material.valueOf(w[4].toUpperCase()));
			break;
		case "place":
		case "break":
			build(w);
			break;
		case "drop":
			drop(player(w[1]));
			break;
		case "pickup": {
			CraftPlayer p = player(w[1]);
			ItemStack item = new ItemStack(Material.valueOf(w[2].toUpperCase()), 1, (short) 0);
			if (!cancelled(new PlayerPickupItemEvent(p), "pickup")) {
				p.getInventory().addItem(item);
				p.receive("picks up " + item);
			}
			break;
		}
		case "weather": {
			boolean rain = w[1].equals("rain");
			WeatherChangeEvent event = new WeatherChangeEvent(rain);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) world.setStorm(rain);
			print("weather: " + (event.isCancelled() ? "change to " + w[1] + " cancelled" : w[1]));
			break;
		}
		case "kill":
			player(w[1]).setHealth(0);
			break;
		case "respawn":
			player(w[1]).spigot().respawn();
			break;
		case "tick":
			// Scheduled tasks run only through tick lines, one scheduler step per tick, whereas a
			// real server ticks twenty times a second on its own.
			for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
				scheduler.tick();
			}
			break;
		case "show":
			show(player(w[1]));
			break;
		case "stop":
			// Plug-ins are disabled here in load order, whereas Bukkit's plugin manager disables
			// them from the last loaded to the first.
			for (JavaPlugin plugin : plugins) {
				plugin.onDisable();
			}
			print("stopped");
			return false;
		default:
			throw new IllegalArgumentException("unknown action " + w[0]);
		}
		return true;
	}

	/** The online player of that login name, or null. */
	private CraftPlayer online(String login) {
		for (CraftPlayer p : players) {
			if (p.getLogin().equalsIgnoreCase(login)) return p;
		}
		return null;
	}

	private CraftPlayer player(String login) {
		CraftPlayer p = online(login);
		if (p == null) throw new IllegalArgumentException(login + " is not online");
		return p;
	}

	private Block block(String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	/** Fires the event; when a listener cancelled it, the player is told and true comes back. */
	private boolean cancelled(PlayerEvent event, String what) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) ((CraftPlayer) event.getPlayer()).receive(what + " cancelled");
		return event.isCancelled();
	}

	private void join(String[] w) {
		if (online(w[1]) != null) throw new IllegalArgumentException(w[1] + " is online already");
		// A new player always starts at the fixed world spawn with only the permissions named on
		// the line, whereas a real server restores a returning player's saved place.
		CraftPlayer p = new CraftPlayer(this, w[1], nextEntityId++, world.getSpawnLocation(), scoreboards.getMainScoreboard());
		for (int i = 2; i < w.length; i++) {
			p.getPermissions().add(w[i].toLowerCase());
		}
		players.add(p);
		PlayerJoinEvent event = new PlayerJoinEvent(p, "\u00a7e" + w[1] + " joined the game.");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) broadcastMessage(event.getJoinMessage());
	}

	/** The quit event sees the player still online; the others then get the quit message. */
	public void quit(CraftPlayer p) {
		if (!players.contains(p)) return;
		PlayerQuitEvent event = new PlayerQuitEvent(p, "\u00a7e" + p.getName() + " left the game.");
		pluginManager.callEvent(event);
		players.remove(p);
		if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) broadcastMessage(event.getQuitMessage());
	}

	private void chat(CraftPlayer p, String message) {
		// The chat event is fired with async false on the console thread, whereas a real server
		// fires player chat off the main thread as an asynchronous event.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, p, message, new HashSet<Player>(players));
		pluginManager.callEvent(event);
		if (event.isCancelled()) return;
		String text = String.format(event.getFormat(), p.getName(), event.getMessage());
		for (CraftPlayer to : players) {
			if (event.getRecipients().contains(to)) to.sendMessage(text);
		}
	}

	private void command(CommandSender p, String text) {
		String[] words = (text.startsWith("/") ? text.substring(1) : text).split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(p, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable t) {
			p.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
			print(PluginManager.describe("Unhandled exception executing command '" + text + "' in plugin " + command.getPlugin().getName(), t));
		}
	}

	private void interact(String[] w) {
		CraftPlayer p = player(w[1]);
		Block block = w.length >= 5 ? block(w, 2) : null;
		Action action;
		if (w[0].equals("right")) {
			action = block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
		} else {
			action = block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK;
		}
		pluginManager.callEvent(new PlayerInteractEvent(p, action, p.getInventory().getItemInHand(), block));
	}

	/** A click on the open inventory's slot, or on one's own inventory when none is open; uncancelled, the item is taken. */
	private void click(CraftPlayer p, int slot) {
		Inventory open = p.getOpenInventory();
		Inventory clicked = open != null ? open : p.getInventory();
		ItemStack current = clicked.getItem(slot);
		Inventory top = open != null ? open : new Inventory(5, "container.crafting");
		if (!cancelled(new InventoryClickEvent(p, top, slot, current), "click") && current != null) {
			clicked.setItem(slot, null);
			p.receive("takes " + current);
		}
	}

	private void build(String[] w) {
		CraftPlayer p = player(w[1]);
		Block block = block(w, 2);
		if (w[0].equals("place")) {
			if (!cancelled(new BlockPlaceEvent(p), "place")) {
				block.setType(Material.valueOf(w[5].toUpperCase()));
				p.receive("places " + block);
			}
		} else if (!cancelled(new BlockBreakEvent(p), "break")) {
			p.receive("breaks " + block);
			block.setType(Material.AIR);
		}
	}

	private void drop(CraftPlayer p) {
		ItemStack item = p.getInventory().getItemInHand();
		if (item == null) throw new IllegalArgumentException(p.getLogin() + " holds nothing");
		if (!cancelled(new PlayerDropItemEvent(p), "drop")) {
			p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
			p.receive("drops " + item);
		}
	}

	/** Called when a player's health reaches 0: the death message goes to everyone unless empty, the drops fall. */
	public void die(CraftPlayer p) {
		List<ItemStack> drops = new ArrayList<>();
		for (int i = 0; i < p.getInventory().getSize(); i++) {
			if (p.getInventory().getItem(i) != null) drops.add(p.getInventory().getItem(i));
		}
		PlayerDeathEvent event = new PlayerDeathEvent(p, drops, 0, p.getName() + " died");
		pluginManager.callEvent(event);
		p.getInventory().clear();
		p.closeInventory();
		if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) broadcastMessage(event.getDeathMessage());
		for (ItemStack drop : event.getDrops()) {
			print("world: " + drop + " dropped by " + p.getLogin());
		}
		p.receive("dies");
	}

	public void respawn(CraftPlayer p) {
		PlayerRespawnEvent event = new PlayerRespawnEvent(p, world.getSpawnLocation());
		pluginManager.callEvent(event);
		p.revive(event.getRespawnLocation());
		p.receive("respawns at " + event.getRespawnLocation());
	}

	private void show(CraftPlayer p) {
		for (String line : p.describe()) {
			p.receive(line);
		}
		Scoreboard board = p.getScoreboard();
		for (Objective objective : board.getObjectives()) {
			p.receive("objective " + objective.getDisplaySlot() + ": " + objective.getDisplayName());
			List<Map.Entry<String, Integer>> scores = new ArrayList<>(objective.getScores().entrySet());
			scores.sort((a, b) -> b.getValue() - a.getValue());
			for (Map.Entry<String, Integer> score : scores) {
				Team team = entryTeam(board, score.getKey());
				String text = team == null ? score.getKey() : team.getPrefix() + score.getKey() + team.getSuffix();
				p.receive("line " + score.getValue() + ": " + text);
			}
		}
		for (Team team : board.getTeams()) {
			if (!team.getEntries().isEmpty()) p.receive("team " + team);
		}
	}

	private static Team entryTeam(Scoreboard board, String entry) {
		for (Team team : board.getTeams()) {
			if (team.getEntries().contains(entry)) return team;
		}
		return null;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// Returns a snapshot copy, so later joins and quits don't show in it, whereas CraftBukkit
		// returns an unmodifiable view of its live player list.
		return new ArrayList<>(players);
	}

	@Override
	public int getMaxPlayers() {
		// Always 20 here, whereas a real server reads its limit from server.properties.
		return 20;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public Messenger getMessenger() {
		return messenger;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return scoreboards;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** As in CraftBukkit, a null name is refused; an unknown one gives null. */
	@Override
	public World getWorld(String name) {
		if (name == null) throw new IllegalArgumentException("Name cannot be null");
		return name.equalsIgnoreCase(world.getName()) ? world : null;
	}

	@Override
	public Player getPlayerExact(String name) {
		for (CraftPlayer p : players) {
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	/** An exact name first, else the online name that starts with it and is closest in length, as in Bukkit. */
	@Override
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found != null) return found;
		int delta = Integer.MAX_VALUE;
		for (CraftPlayer p : players) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && p.getName().length() - name.length() < delta) {
				found = p;
				delta = p.getName().length() - name.length();
			}
		}
		return found;
	}

	@Override
	public int broadcastMessage(String message) {
		// Every online player gets the message and their count is returned. Bukkit broadcasts
		// through the users' broadcast permission, which also reaches the console, but this stub
		// checks no permission and sends nothing to the console.
		for (CraftPlayer p : new ArrayList<>(players)) {
			p.sendMessage(message);
		}
		return players.size();
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
		return new Inventory(size, title);
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new Inventory(type.getDefaultSize(), title);
	}
}
