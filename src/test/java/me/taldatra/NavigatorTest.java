/*
 * Checks the navigator compass in slot 4. A right click opens a nine-slot menu built from
 * Warps/config.yml. A click on a slot teleports to that slot's location in Warps/loc.yml, or with
 * Navigator use 1 sends a Connect for the slot's server. A left click with lobby.setwarp opens a
 * menu that stores the player's position for a slot once.
 */
package me.taldatra;

import static me.taldatra.LobbyServer.assertHas;
import static me.taldatra.LobbyServer.assertLacks;
import static me.taldatra.LobbyServer.read;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

public class NavigatorTest {
	
	/**
	 * Two configured slots; the expected menu shows Slot1 as GRASS:0 and Slot2 as DIRT:1, with the
	 * & codes turned into § codes.
	 */
	static final String WARPS = "Slot1:\n  Name: '&aSkyWars'\n  ID: 2\n  SubID: 0\n  Servername: sw\n"
			+ "Slot2:\n  Name: '&bBedWars'\n  ID: 3\n  SubID: 1\n  Servername: bw\n";
	/**
	 * Only Slot2 has a stored location, so Slot1 is configured but not set.
	 */
	static final String SLOT2 = "Slot2:\n  World: world\n  X: 1.0\n  Y: 2.0\n  Z: 3.0\n  Yaw: 4.0\n  Pitch: 5.0\n";
	static final String P = "Alice chat: §6§lLobby §7>>> ";
	
	@Test
	public void rightClickOpensTheWarpsAndAClickTeleportsOrSaysTheWarpIsNotSet() throws Exception {
		LobbyServer lobby = LobbyServer.start("Warps/loc.yml", LobbyServer.LOBBY + SLOT2, "Warps/config.yml", WARPS);
		// Slot 0 is empty, so a right click there opens nothing.
		List<String> out = lobby.run("join Alice", "hold Alice 0", "right Alice");
		assertLacks(out, "opens");
		assertLacks(out, "error");
		// Slots without config show as stone with an empty name; the unset SkyWars only warns,
		// while BedWars teleports, closes the menu and blinds briefly.
		out = lobby.run("hold Alice 4", "right Alice", "click Alice 0", "click Alice 1");
		assertHas(out, "Alice opens: §cNavigator | 0: GRASS:0 x1 \"§aSkyWars\" | 1: DIRT:1 x1 \"§bBedWars\" | 2: STONE:0 x1 \"§4\""
				+ " | 3: STONE:0 x1 \"§4\" | 4: STONE:0 x1 \"§4\" | 5: STONE:0 x1 \"§4\" | 6: STONE:0 x1 \"§4\" | 7: STONE:0 x1 \"§4\" | 8: STONE:0 x1 \"§4\"",
				"Alice sound: NOTE_BASS_GUITAR 1.0 1.0", P + "§aSkyWars §7muss noch erstellt werden!",
				"Alice teleport: world 1.0 2.0 3.0 4.0 5.0", "Alice closes the inventory", "Alice sound: LEVEL_UP 12.0 12.0",
				"Alice effect: BLINDNESS 20 1", P + "§7Du wurdest zum §bBedWars §7teleportiert");
		assertLacks(out, "Du wurdest zum §aSkyWars");
		assertLacks(out, "§bBedWars §7muss");
	}
	
	@Test
	public void withNavigatorUse1AClickConnectsToTheServerOfThatSlot() throws Exception {
		// With use 1 the click sends the slot's Servername over the BungeeCord channel instead of
		// teleporting.
		LobbyServer lobby = LobbyServer.start("Warps/loc.yml", LobbyServer.LOBBY + SLOT2, "Warps/config.yml", WARPS,
				"config.yml", "Navigator:\n  use: 1\n");
		List<String> out = lobby.run("join Alice", "hold Alice 4", "right Alice", "click Alice 1");
		assertHas(out, "Alice plugin message BungeeCord: Connect bw");
		assertLacks(out, "Alice teleport: world 1.0");
		assertLacks(out, "Connect sw");
	}
	
	@Test
	public void aCompassWithoutTheNavigatorNameOpensNothing() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// A compass picked up in build mode lacks the Navigator name, so neither click opens a
		// menu.
		List<String> out = lobby.run("join Alice lobby.setwarp lobby.build", "cmd Alice /build", "pickup Alice COMPASS", "hold Alice 0",
				"right Alice", "left Alice");
		assertLacks(out, "opens");
		assertLacks(out, "error");
	}
	
	@Test
	public void leftClickWithSetwarpStoresAWarpOnceAndWithoutItOpensNothing() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby("Warps/config.yml", WARPS);
		// Position 1 2 3 4 5 is stored as Slot2 and matches SLOT2 exactly.
		List<String> out = lobby.run("join Alice lobby.setwarp", "move Alice 1 2 3 4 5", "hold Alice 4", "left Alice", "click Alice 1");
		assertHas(out, "Alice opens: §9setWarp | 0: GRASS:0 x1 \"§7set §aSkyWars\" | 1: DIRT:1 x1 \"§7set §bBedWars\" | 2: STONE:0 x1 \"§7set §4\""
				+ " | 3: STONE:0 x1 \"§7set §4\" | 4: STONE:0 x1 \"§7set §4\" | 5: STONE:0 x1 \"§7set §4\" | 6: STONE:0 x1 \"§7set §4\" | 7: STONE:0 x1 \"§7set §4\" | 8: STONE:0 x1 \"§7set §4\"",
				"Alice sound: LEVEL_UP 12.0 12.0", P + "§bBedWars §7wurde erfolgreich gesetzt!");
		assertTrue(read("Warps/loc.yml").endsWith(SLOT2), read("Warps/loc.yml"));
		// A second set for a slot that is already stored is refused, and the file stays unchanged.
		out = lobby.run("move Alice 7 8 9", "click Alice 1");
		assertHas(out, "Alice sound: NOTE_BASS_GUITAR 1.0 1.0", P + "§cZum Schutz musst du §bBedWars §caus der Datei löschen!");
		assertTrue(read("Warps/loc.yml").endsWith(SLOT2), read("Warps/loc.yml"));
		// Without lobby.setwarp a left click opens nothing.
		assertLacks(lobby.run("join Bob", "hold Bob 4", "left Bob"), "Bob opens");
	}
}
