// Stand-in for the Spigot 1.8.8 server: the one Player class; what the client would be sent is printed under the login name.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

import com.mojang.authlib.GameProfile;

public class CraftPlayer implements Player {

	private final CraftServer server;
	private final String login;
	private final EntityPlayer handle;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Set<Player> hidden = new HashSet<>();
	private final List<PotionEffect> effects = new ArrayList<>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int food = 20;
	private int level;
	private float exp;
	private boolean allowFlight;
	private boolean sneaking;
	private boolean dead;
	private Vector velocity = new Vector(0, 0, 0);
	private Scoreboard scoreboard;
	private Inventory openInventory;

	/** An offline-mode player: the UUID comes from "OfflinePlayer:" and the name. */
	public CraftPlayer(CraftServer server, String login, int entityId, Location spawn, Scoreboard scoreboard) {
		this.server = server;
		this.login = login;
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + login).getBytes(StandardCharsets.UTF_8));
		this.handle = new EntityPlayer(entityId, new GameProfile(id, login), new PlayerConnection(this::receive));
		this.location = spawn;
		this.scoreboard = scoreboard;
	}

	/** Prints what this player's client gets. */
	public void receive(String what) {
		server.print(login + " " + what);
	}

	public String getLogin() {
		return login;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public GameProfile getProfile() {
		return handle.getProfile();
	}

	/** As in CraftBukkit, the name is the profile's. */
	@Override
	public String getName() {
		return getProfile().getName();
	}

	@Override
	public UUID getUniqueId() {
		return getProfile().getId();
	}

	@Override
	public int getEntityId() {
		return handle.getId();
	}

	@Override
	public void sendMessage(String message) {
		receive("chat: " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		if (name == null) throw new IllegalArgumentException("Permission name cannot be null");
		return permissions.contains(name.toLowerCase());
	}

	public Set<String> getPermissions() {
		return permissions;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	/** Moves the player without telling the client, as the player's own movement does. */
	public void setLocation(Location location) {
		this.location = location;
	}

	@Override
	public boolean teleport(Location to) {
		// This always succeeds and fires no PlayerTeleportEvent, whereas CraftBukkit fires that
		// event and returns false when a listener cancels it.
		receive("teleport: " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
		location = to.clone();
		return true;
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
		receive("velocity: " + velocity);
	}

	@Override
	public void setGameMode(GameMode mode) {
		// A null mode is stored here, where CraftBukkit throws IllegalArgumentException. The
		// client is not told of the change either.
		gameMode = mode;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	/** Health 0 kills the player, as in CraftBukkit; values outside 0 to 20 are refused. */
	@Override
	public void setHealth(double health) {
		// The upper bound is fixed at 20 here, whereas CraftBukkit checks against the player's
		// maximum health.
		if (health < 0 || health > 20) throw new IllegalArgumentException("Health must be between 0 and 20");
		this.health = health;
		if (health == 0 && !dead) {
			dead = true;
			server.die(this);
		}
	}

	@Override
	public void setFoodLevel(int value) {
		food = value;
	}

	@Override
	public void setExp(float exp) {
		this.exp = exp;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		sneaking = sneak;
	}

	/** The first block along the view from the eyes that isn't air (or transparent), else the last one in reach. */
	@Override
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Vector direction = location.getDirection();
		Block block = null;
		for (double d = 0; d <= maxDistance; d += 0.05) {
			double x = location.getX() + direction.getX() * d;
			double y = location.getY() + 1.62 + direction.getY() * d;
			double z = location.getZ() + direction.getZ() * d;
			block = location.getWorld().getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
			Material type = block.getType();
			if (transparent == null ? type != Material.AIR : !transparent.contains(type)) break;
		}
		return block;
	}

	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		receive("opens: " + inventory);
	}

	@Override
	public void closeInventory() {
		if (openInventory == null) return;
		openInventory = null;
		receive("closes the inventory");
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// The location argument is ignored here, whereas the server plays the sound at that
		// position.
		receive("sound: " + sound + " " + volume + " " + pitch);
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		// The force flag is ignored and true is always returned, whereas Bukkit returns false
		// without force when the player already has an effect of that type.
		effects.add(effect);
		receive("effect: " + effect);
		return true;
	}

	/** Refused, as in Bukkit, on a channel the plug-in hasn't registered; a BungeeCord "Connect" is decoded. */
	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Attempted to send a plugin message through the unregistered channel `" + channel + "'.");
		}
		String text = message.length + " bytes";
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
			String sub = in.readUTF();
			text = "Connect".equals(sub) ? sub + " " + in.readUTF() : sub;
		} catch (IOException e) {
			// Not a BungeeCord message: the byte count stands.
		}
		receive("plugin message " + channel + ": " + text);
	}

	@Override
	public void kickPlayer(String message) {
		receive("kick: " + message);
		server.quit(this);
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	/** As in CraftBukkit, a player can't hide from itself. */
	@Override
	public void hidePlayer(Player player) {
		// Only the set changes here, whereas CraftBukkit also removes the hidden player from this
		// client's view.
		if (player != this) hidden.add(player);
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/** Respawns only a dead player, as Spigot does. */
	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void respawn() {
				if (dead) server.respawn(CraftPlayer.this);
			}
		};
	}

	/** Brings a dead player back with full health and food. */
	public void revive(Location at) {
		dead = false;
		health = 20;
		food = 20;
		location = at.clone();
	}

	/** The player's state as the console's "show" prints it. */
	public List<String> describe() {
		List<String> out = new ArrayList<>();
		out.add("name=" + getName() + " mode=" + gameMode + " health=" + health + " food=" + food + " level=" + level + " exp=" + exp
				+ " flight=" + allowFlight + " sneaking=" + sneaking + " dead=" + dead + " velocity=" + velocity);
		out.add("location: " + location);
		out.add("inventory: " + inventory);
		out.add("open: " + openInventory);
		out.add("profile: " + getUniqueId() + " " + EntityPlayer.describe(getProfile()));
		List<String> names = new ArrayList<>();
		for (Player other : hidden) {
			names.add(other.getName());
		}
		out.add("hidden: " + names);
		out.add("effects: " + effects);
		return out;
	}
}
