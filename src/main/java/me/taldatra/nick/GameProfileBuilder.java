package me.taldatra.nick;

import java.io.IOException;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

/**
 * Builds a player's GameProfile, skin textures included, from Mojang's session server. The system
 * property lobby.mojang.session replaces the address, so runs and tests can point it at this
 * machine.
 */
public class GameProfileBuilder {
	
	/**
	 * unsigned=false asks for the signatures too, which the client needs to show the skin. An
	 * unknown UUID (204, no body) or a failed request throws IOException.
	 */
	public static GameProfile fetch(UUID uuid) throws IOException {
		String session = System.getProperty("lobby.mojang.session", "https://sessionserver.mojang.com");
		JsonObject json = UUIDFetcher.request(session + "/session/minecraft/profile/" + uuid.toString().replace("-", "") + "?unsigned=false");
		GameProfile profile = new GameProfile(uuid, json.get("name").getAsString());
		for (JsonElement element : json.getAsJsonArray("properties")) {
			JsonObject property = element.getAsJsonObject();
			String name = property.get("name").getAsString();
			String signature = property.has("signature") ? property.get("signature").getAsString() : null;
			profile.getProperties().put(name, new Property(name, property.get("value").getAsString(), signature));
		}
		return profile;
	}

}
