/*
 * Drives the lobby plug-in through the stub server's console actions and checks its world rules:
 * timed broadcast messages, cancelled rain, deaths with no message or drops, and launch plates.
 */
package me.taldatra;

import static me.taldatra.LobbyServer.assertHas;
import static me.taldatra.LobbyServer.assertLacks;

import java.util.List;

import org.junit.jupiter.api.Test;

public class WorldTest {
	
	/**
	 * A delay of 2 minutes is 2400 ticks at 20 ticks a second, and the keys skip 3.
	 */
	static final String MESSAGES = "DelayinMinuten: 2\n1:\n  msg: '&aEins'\n2:\n  msg: Zwei\n4:\n  msg: Vier\n";
	
	@Test
	public void autoMessagesAreBroadcastInTurnWhenAllowed() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby("config.yml", "AutoMessage:\n  Allow: true\n",
				"Automessage/message.yml", MESSAGES);
		lobby.run("join Alice", "join Bob");
		assertHas(lobby.run("tick"), "Alice chat: §6§lLobby §7>>> §aEins", "Bob chat: §6§lLobby §7>>> §aEins");
		// The first message went out on tick 1, so the next is due at tick 2401 and the 2399 ticks
		// before it stay silent.
		assertLacks(lobby.run("tick 2399"), "chat");
		assertHas(lobby.run("tick"), "Alice chat: §6§lLobby §7>>> Zwei");
		List<String> out = lobby.run("tick 2400");
		// The turn at tick 4801 starts over at Eins and never reaches key 4.
		assertHas(out, "Alice chat: §6§lLobby §7>>> §aEins");
		assertLacks(out, "Vier");
		lobby = LobbyServer.withLobby("Automessage/message.yml", MESSAGES);
		assertLacks(lobby.run("join Alice", "tick 4801"), ">>> §aEins");
	}
	
	@Test
	public void rainIsCancelledAndClearPasses() throws Exception {
		assertHas(LobbyServer.withLobby().run("weather rain", "weather clear"), "weather: change to rain cancelled",
				"weather: clear");
	}
	
	@Test
	public void deathShowsNothingDropsNothingAndRespawnsAtTheLobby() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		lobby.run("join Alice lobby.nick", "join Bob");
		List<String> out = lobby.run("kill Alice");
		assertHas(out, "Alice dies");
		assertLacks(out, "died");
		assertLacks(out, "dropped");
		assertHas(lobby.run("respawn Alice"), "Alice respawns at world 10.5 65.0 3.5 37.8 12.5");
	}
	
	@Test
	public void aGoldPlateLaunchesAlongTheLook() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		List<String> out = lobby.run("join Alice", "block 0 64 0 GOLD_PLATE", "move Alice 0.5 64 0.5 0 0", "step Alice");
		// Yaw 0 and pitch 0 face +z, so the look (0, 0, 1) times 3 gives z 3.000. At yaw 90 and
		// pitch -30 the look x is -cos 30° = -0.866, and times 3 that gives -2.598. In both cases
		// y is 1.000, whatever the pitch.
		assertHas(out, "Alice velocity: -0.000 1.000 3.000", "Alice sound: ENDERDRAGON_WINGS 1.0 1.0");
		assertHas(lobby.run("move Alice 0.5 64 0.5 90 -30", "step Alice"), "Alice velocity: -2.598 1.000 0.000");
		out = lobby.run("right Alice 0 64 0", "block 0 64 0 IRON_PLATE", "step Alice");
		// Once the plate is iron, stepping on it gives neither velocity nor sound.
		assertLacks(out, "velocity");
		assertLacks(out, "sound");
	}
	
}
