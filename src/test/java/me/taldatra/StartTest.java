/*
 * Starts the lobby plug-in, then checks two things: its default config files hold the expected
 * keys, and each of its commands runs for a joined player without an unknown-command or error
 * reply.
 */
package me.taldatra;

import static me.taldatra.LobbyServer.assertHas;
import static me.taldatra.LobbyServer.assertLacks;
import static me.taldatra.LobbyServer.read;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

public class StartTest {
	
	@Test
	public void startWritesTheDefaultsAndRegistersTheCommands() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		assertTrue(read("config.yml").contains("Prefix: '&6&lLobby &7>>> '"));
		assertTrue(read("Warps/config.yml").contains("Servername: change"));
		assertTrue(read("Team/team.yml").contains("Permission: lobby.owner"));
		assertTrue(read("Nick/config.yml").contains("Kopfname: Test"));
		List<String> out = lobby.run("join Bob", "cmd Bob /gamemode 1", "cmd Bob /gm 1", "cmd Bob /build", "cmd Bob /cc",
				"cmd Bob /chatclear", "cmd Bob /fly", "cmd Bob /setlobby", "cmd Bob /spawn");
		// The stub server answers an unregistered label with Unknown command, and a command that
		// throws with an internal error text, so these two checks cover both failures.
		assertLacks(out, "Unknown command");
		assertLacks(out, "error");
		assertHas(out, "Bob teleport: world 10.5 65.0 3.5 37.8 12.5");
	}
	
}
