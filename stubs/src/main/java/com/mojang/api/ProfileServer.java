// Stand-in for Mojang's profile web services on 127.0.0.1: the name lookup (/users/profiles/minecraft/<name>) and the
// session server's profile (/session/minecraft/profile/<uuid>), answered from offline-mode UUIDs and made-up textures.
package com.mojang.api;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ProfileServer {

	private final Map<String, String> handedOut = new ConcurrentHashMap<>();
	private final HttpServer http;

	/** Listens on 127.0.0.1 at the port; 0 picks a free one. */
	public ProfileServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/users/profiles/minecraft/", this::lookup);
		http.createContext("/session/minecraft/profile/", this::profile);
		http.start();
	}

	/** The base address for both services, such as http://127.0.0.1:8095. */
	public String address() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ProfileServer server = new ProfileServer(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
		System.out.println("Profile stand-in on " + server.address());
	}

	/** A valid name gets its offline-mode UUID; any other name gets 204. */
	private void lookup(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/users/profiles/minecraft/".length());
		if (!name.matches("[A-Za-z0-9_]{3,16}")) {
			empty(exchange);
			return;
		}
		String id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
		handedOut.put(id, name);
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("name", name);
		send(exchange, json);
	}

	/** A UUID handed out before gets that name's profile with one signed "textures" property; any other gets 204. */
	private void profile(HttpExchange exchange) throws IOException {
		String id = exchange.getRequestURI().getPath().substring("/session/minecraft/profile/".length());
		String name = handedOut.get(id);
		if (name == null) {
			empty(exchange);
			return;
		}
		JsonObject skin = new JsonObject();
		skin.addProperty("url", address() + "/textures/" + name);
		JsonObject textures = new JsonObject();
		textures.add("SKIN", skin);
		JsonObject decoded = new JsonObject();
		decoded.addProperty("profileId", id);
		decoded.addProperty("profileName", name);
		decoded.add("textures", textures);
		String value = Base64.getEncoder().encodeToString(decoded.toString().getBytes(StandardCharsets.UTF_8));
		JsonObject property = new JsonObject();
		property.addProperty("name", "textures");
		property.addProperty("value", value);
		property.addProperty("signature", sign(value));
		JsonArray properties = new JsonArray();
		properties.add(property);
		JsonObject json = new JsonObject();
		json.addProperty("id", id);
		json.addProperty("name", name);
		json.add("properties", properties);
		send(exchange, json);
	}

	/** Not Mojang's RSA signature: a SHA-256 digest of the value, so each value has its own. */
	private static String sign(String value) {
		try {
			return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void empty(HttpExchange exchange) throws IOException {
		exchange.sendResponseHeaders(204, -1);
		exchange.close();
	}

	private static void send(HttpExchange exchange, JsonObject json) throws IOException {
		byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
