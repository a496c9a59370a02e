/*
 * Drives the lobby commands and the build protection through a fresh LobbyServer in each test,
 * which empties plugins/Lobby and stores the lobby location first. Each run call feeds console
 * lines and returns only what those lines printed. Player and file state therefore carry over
 * between run calls of one test, while the output does not. Assertions compare whole printed
 * lines, so message texts, prefixes and item slots must stay exactly as written here.
 */
package me.taldatra;

import static me.taldatra.LobbyServer.assertHas;
import static me.taldatra.LobbyServer.assertLacks;
import static me.taldatra.LobbyServer.read;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

public class CommandsTest {
	
	/**
	 * Prefix of plain lobby messages; a text whose own first colour differs, such as the fly
	 * message, is spelled out in full instead.
	 */
	private static final String P = "§6§lLobby §7>>> §7";
	/**
	 * Hotbar of a player without lobby.nick after leaving build mode: compass in slot 4 and
	 * brewing stand in slot 7, while lobby.nick also puts the name tag in slot 1.
	 */
	private static final String HOTBAR = " inventory: container.inventory | 4: COMPASS:0 x1 \"§cNavigator\" | 7: BREWING_STAND_ITEM:0 x1 \"§6Verstecker\"";
	
	/** Asserts that the first line of `show name` contains the part. */
	private static void assertState(List<String> out, String name, String part) {
		assertTrue(out.stream().anyMatch(l -> l.startsWith(name + " name=") && l.contains(part)), () -> part + " in: " + out);
	}
	
	/**
	 * Alice holds lobby.nick, so leaving build mode gives her the name tag back, while Bob toggles
	 * on and then off and ends with the plain hotbar; an inventory line with no slots after its
	 * title shows that build mode emptied it.
	 */
	@Test
	public void buildTogglesOwnModeAndHotbar() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		List<String> out = lobby.run("join Alice lobby.build lobby.nick", "join Bob lobby.build", "cmd Alice /build", "show Alice");
		assertHas(out, "Alice chat: " + P + "Dein Buildmodus wurde §aaktiviert", "Alice inventory: container.inventory");
		assertState(out, "Alice", "mode=CREATIVE");
		out = lobby.run("cmd Alice /build", "cmd Bob /build", "cmd Bob /build", "show Alice", "show Bob");
		assertHas(out, "Alice chat: " + P + "Dein Buildmodus wurde §cdeaktiviert", "Bob" + HOTBAR,
				"Alice inventory: container.inventory | 1: NAME_TAG:0 x1 \"§2Nicker\" | 4: COMPASS:0 x1 \"§cNavigator\" | 7: BREWING_STAND_ITEM:0 x1 \"§6Verstecker\"");
		assertState(out, "Alice", "mode=ADVENTURE");
	}
	
	@Test
	public void buildTogglesAnotherPlayer() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// Bob holds no permission himself; the target is told with Dein and the sender with Sein.
		List<String> out = lobby.run("join Alice lobby.build", "join Bob", "cmd Alice /build Bob", "show Bob");
		assertHas(out, "Bob chat: " + P + "Dein Buildmodus wurde §aaktiviert", "Alice chat: " + P + "Sein Buildmodus wurde §aaktiviert",
				"Bob inventory: container.inventory");
		assertState(out, "Bob", "mode=CREATIVE");
		out = lobby.run("cmd Alice /build Bob", "show Bob");
		assertHas(out, "Bob chat: " + P + "Dein Buildmodus wurde §cdeaktiviert", "Alice chat: " + P + "Sein Buildmodus wurde §cdeaktiviert",
				"Bob" + HOTBAR);
		assertState(out, "Bob", "mode=ADVENTURE");
	}
	
	@Test
	public void buildRefusesWithoutPermissionOfflineNameAndTooManyArguments() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		List<String> out = lobby.run("join Alice lobby.build", "join Bob", "cmd Bob /build", "show Bob");
		assertHas(out, "Bob chat: " + P + "Dazu hast du keine Rechte!");
		assertState(out, "Bob", "mode=ADVENTURE");
		// Carl never joined, and assertEquals checks that the offline notice and the usage line
		// are the whole output.
		assertEquals(Arrays.asList("Alice chat: " + P + "Der Spieler ist nicht Online", "Alice chat: /build [name]"),
				lobby.run("cmd Alice /build Carl"));
		// Two names are one too many and give the other usage text.
		assertHas(lobby.run("cmd Alice /build Bob Carl"), "Alice chat: " + P + "Du musst den Befehl §a/build <name> §7ausführen");
	}
	
	@Test
	public void theConsoleTargetsPlayersAndIsToldWhatOnlyAPlayerCanDo() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// With a name, build and gm act on Bob, and the chat clear names CONSOLE as its sender.
		List<String> out = lobby.run("join Bob", "console /build Bob", "console /gm 3 Bob", "console /cc", "console /build", "console /gm 1",
				"console /fly", "console /setlobby", "console /spawn", "show Bob");
		assertLacks(out, "error");
		assertHas(out, "Bob chat: " + P + "Dein Buildmodus wurde §aaktiviert", "CONSOLE chat: " + P + "Sein Buildmodus wurde §aaktiviert",
				"CONSOLE chat: " + P + "Der Spieler ist nun §aSpectator", "Bob chat: " + P + "Der Chat wurde von §e§lCONSOLE §7geleert!",
				"CONSOLE chat: " + P + "Du musst den Befehl §a/build <name> §7ausführen", "CONSOLE chat: " + P + "Benutze den Command §a/gm <0, 1, 2, 3> /+ <name>");
		// Only fly, setlobby and spawn answer with the player-only notice; build and gm without a
		// name print their usage instead.
		assertEquals(3, Collections.frequency(out, "CONSOLE chat: " + P + "Diesen Befehl kann nur ein Spieler ausführen"));
		assertState(out, "Bob", "mode=SPECTATOR");
		// The console's /setlobby stored nothing, so the file still holds what withLobby wrote.
		assertEquals(LobbyServer.LOBBY, read("Warps/loc.yml"));
	}
	
	@Test
	public void protectionCancelsActionsOfNonBuilders() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// Slot 4 holds the navigator compass, so the drop acts on it; slot 7 holds the hider item.
		List<String> out = lobby.run("join Bob", "hold Bob 4", "drop Bob", "pickup Bob STONE", "place Bob 1 2 3 STONE",
				"break Bob 1 2 3", "click Bob 7");
		assertHas(out, "Bob drop cancelled", "Bob pickup cancelled", "Bob place cancelled", "Bob break cancelled", "Bob click cancelled");
	}
	
	@Test
	public void buildersMayDropPickUpPlaceBreakAndClick() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// Build mode empties the inventory, so the stone picked up first is what gets dropped, and
		// the last click on slot 0 takes the dirt picked up just before.
		List<String> out = lobby.run("join Alice lobby.build", "cmd Alice /build", "pickup Alice STONE", "drop Alice",
				"place Alice 1 2 3 STONE", "break Alice 1 2 3", "pickup Alice DIRT", "click Alice 0");
		assertLacks(out, "cancelled");
		assertHas(out, "Alice picks up STONE:0 x1", "Alice drops STONE:0 x1", "Alice places STONE at 1 2 3",
				"Alice breaks STONE at 1 2 3", "Alice takes DIRT:0 x1");
	}
	
	@Test
	public void gamemodeSetsOwnAndAnothersMode() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// Both the short /gm with a number and /gamemode with a mode name work; the sender and the
		// target get different lines.
		List<String> out = lobby.run("join Alice lobby.gamemode", "join Bob", "cmd Alice /gm 1", "cmd Alice /gamemode spectator Bob",
				"show Alice", "show Bob");
		assertHas(out, "Alice chat: " + P + "Du bist nun §aCreative", "Alice chat: " + P + "Der Spieler ist nun §aSpectator",
				"Bob chat: " + P + "Du bist nun §aSpectator");
		assertState(out, "Alice", "mode=CREATIVE");
		assertState(out, "Bob", "mode=SPECTATOR");
	}
	
	@Test
	public void gamemodeRefusesOfflineTargetWrongArgumentsAndNoPermission() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		List<String> out = lobby.run("join Alice lobby.gamemode", "join Bob", "cmd Alice /gm 1 Carl", "cmd Alice /gamemode",
				"cmd Bob /gm 1", "show Alice", "show Bob");
		// Both usage texts appear: one lists the numbers for /gm, the other the mode names for
		// /gamemode.
		assertHas(out, "Alice chat: " + P + "Der Spieler ist nicht Online", "Alice chat: " + P + "Benutze den Command §a/gm <0, 1, 2, 3> /+ <name>",
				"Alice chat: " + P + "Benutze den Command §a/gamemode <survival, creative, adventure, spectator> /+ <name>",
				"Bob chat: " + P + "Dazu hast du keine Rechte!");
		assertState(out, "Alice", "mode=ADVENTURE");
		assertState(out, "Bob", "mode=ADVENTURE");
	}
	
	@Test
	public void chatClearBlanksPlayersWithoutPermissionThenBroadcasts() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		lobby.run("join Alice lobby.chatclear", "join Bob");
		// Alice holds lobby.chatclear and gets no blank lines, while Bob gets 105 of them.
		List<String> out = lobby.run("cmd Alice /cc");
		String done = P + "Der Chat wurde von §e§lAlice §7geleert!";
		assertEquals(105, Collections.frequency(out, "Bob chat: "));
		assertEquals(0, Collections.frequency(out, "Alice chat: "));
		assertHas(out, "Alice chat: " + done, "Bob chat: " + done);
		// Every blank line Bob receives comes before the notice that names who cleared the chat.
		assertTrue(out.lastIndexOf("Bob chat: ") < out.indexOf("Bob chat: " + done));
		// Without the permission nothing is cleared: no notice, and no blank lines for anyone
		// else.
		out = lobby.run("cmd Bob /chatclear");
		assertHas(out, "Bob chat: " + P + "Dazu hast du keine Rechte!");
		assertLacks(out, "geleert");
		assertEquals(0, Collections.frequency(out, "Alice chat: "));
	}
	
	@Test
	public void flyTogglesAllowFlight() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		List<String> out = lobby.run("join Alice lobby.fly", "join Bob", "cmd Alice /fly", "show Alice");
		assertHas(out, "Alice chat: §6§lLobby §7>>> §eFly §7ist nun §2Aktiviert!");
		// The flight field of the show line is the allowed flight that /fly switches.
		assertState(out, "Alice", "flight=true");
		out = lobby.run("cmd Alice /fly", "cmd Bob /fly", "show Alice", "show Bob");
		assertHas(out, "Alice chat: §6§lLobby §7>>> §eFly §7ist nun §cDeaktiviert!", "Bob chat: " + P + "Dazu hast du keine Rechte!");
		assertState(out, "Alice", "flight=false");
		assertState(out, "Bob", "flight=false");
	}
	
	@Test
	public void setLobbyStoresTheLocationThatSpawnUses() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// Bob lacks lobby.setlobby, so his attempt must leave the stored lobby as withLobby wrote
		// it.
		lobby.run("join Alice lobby.setlobby", "join Bob", "move Bob 0.5 80.0 0.5 0.0 0.0", "cmd Bob /setlobby");
		assertEquals(LobbyServer.LOBBY, read("Warps/loc.yml"));
		// Bob's /spawn lands exactly where Alice stood, angles included.
		List<String> out = lobby.run("move Alice 1.5 70.0 -2.25 90.5 -10.0", "cmd Alice /setlobby", "cmd Bob /spawn");
		assertHas(out, "Alice chat: " + P + "Du hast erfolgreich den Spawn gesetzt", "Bob teleport: world 1.5 70.0 -2.25 90.5 -10.0");
		// The file keeps World, X, Y, Z, Yaw and Pitch in that order, with negative and fractional
		// values written as doubles.
		assertEquals("Lobby:\n  World: world\n  X: 1.5\n  Y: 70.0\n  Z: -2.25\n  Yaw: 90.5\n  Pitch: -10.0\n", read("Warps/loc.yml"));
	}
	
}
