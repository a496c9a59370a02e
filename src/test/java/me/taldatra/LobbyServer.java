package me.taldatra;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

/**
 * Starts the Spigot stand-in in this JVM with the plug-in's classes and plugin.yml, as the server
 * loads a plug-in jar, and runs console lines on it. The working folder is target/test-server.
 */
public class LobbyServer {
	
	/** The lobby location that {@link #withLobby} stores, with decimal angles. */
	public static final String LOBBY = "Lobby:\n  World: world\n  X: 10.5\n  Y: 65.0\n  Z: 3.5\n  Yaw: 37.8\n  Pitch: 12.5\n";
	
	private final CraftServer server = new CraftServer(null);
	
	/**
	 * Empties plugins/Lobby, writes the given files under it (path, content, path, content ...)
	 * and enables the plug-in.
	 */
	public static LobbyServer start(String... files) throws Exception {
		Path folder = Paths.get("plugins", "Lobby");
		if (Files.exists(folder)) {
			try (Stream<Path> paths = Files.walk(folder)) {
				for (Path path : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(path);
				}
			}
		}
		for (int i = 0; i < files.length; i += 2) {
			Path file = folder.resolve(files[i]);
			Files.createDirectories(file.getParent());
			Files.write(file, files[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		LobbyServer lobby = new LobbyServer();
		lobby.server.loadPlugin(new File("../classes"));
		return lobby;
	}
	
	/** Starts with the lobby location already stored in Warps/loc.yml and the other files given. */
	public static LobbyServer withLobby(String... files) throws Exception {
		String[] all = new String[files.length + 2];
		all[0] = "Warps/loc.yml";
		all[1] = LOBBY;
		System.arraycopy(files, 0, all, 2, files.length);
		return start(all);
	}
	
	/** Runs the console lines and returns what they printed. */
	public List<String> run(String... lines) {
		server.printed.clear();
		for (String line : lines) {
			server.console(line);
		}
		return new ArrayList<>(server.printed);
	}
	
	public static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get("plugins", "Lobby", file)), StandardCharsets.UTF_8);
	}
	
	/** The offline-mode UUID the stand-in gives a player of that name. */
	public static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
	
	public static void assertHas(List<String> out, String... lines) {
		for (String line : lines) {
			assertTrue(out.contains(line), () -> "missing: " + line + "\nin: " + String.join("\n", out));
		}
	}
	
	public static void assertLacks(List<String> out, String part) {
		for (String line : out) {
			assertTrue(!line.contains(part), () -> "unexpected: " + line + "\nin: " + String.join("\n", out));
		}
	}
}
