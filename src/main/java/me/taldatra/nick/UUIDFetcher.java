package me.taldatra.nick;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Asks Mojang's name lookup for a player's UUID. The system property lobby.mojang.api replaces
 * the address, so runs and tests can point it at this machine.
 */
public class UUIDFetcher {
	
	/**
	 * An unknown name (204 or 404, no body) or a failed request throws IOException.
	 */
	public static UUID getUUID(String name) throws IOException {
		String api = System.getProperty("lobby.mojang.api", "https://api.mojang.com");
		String id = request(api + "/users/profiles/minecraft/" + name).get("id").getAsString();
		// The id comes as 32 hex digits without the dashes of the UUID form.
		return UUID.fromString(id.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5"));
	}
	
	/**
	 * GETs the URL and reads the JSON object of a 200 answer; any other answer throws IOException.
	 */
	static JsonObject request(String url) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(5000);
		con.setReadTimeout(5000);
		if (con.getResponseCode() != 200) {
			throw new IOException("HTTP " + con.getResponseCode() + " from " + url);
		}
		try (Reader in = new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(in, JsonObject.class);
		}
	}

}
