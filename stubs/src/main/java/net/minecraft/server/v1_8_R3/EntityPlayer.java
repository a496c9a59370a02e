// Stand-in for the Spigot 1.8.8 server: the server's player entity behind a CraftPlayer.
package net.minecraft.server.v1_8_R3;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

public class EntityPlayer {

	public PlayerConnection playerConnection;
	private final int id;
	private final GameProfile profile;

	public EntityPlayer(int id, GameProfile profile, PlayerConnection connection) {
		this.id = id;
		this.profile = profile;
		this.playerConnection = connection;
	}

	public int getId() {
		return id;
	}

	public GameProfile getProfile() {
		return profile;
	}

	/** A profile's name and textures, as a packet carries them. */
	public static String describe(GameProfile profile) {
		StringBuilder out = new StringBuilder(profile.getName());
		for (Property texture : profile.getProperties().get("textures")) {
			out.append(" textures=").append(texture.getValue());
		}
		return out.toString();
	}
}
