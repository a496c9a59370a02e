/*
 * Checks the hider item in slot 7. Its menu offers all, team and none, and slot 3 shows the choice
 * already stored. Picking a different choice kicks the player and stores it under their UUID in
 * Hider/stats.yml, and the stored choice is applied again on join.
 */
package me.taldatra;

import static me.taldatra.LobbyServer.assertHas;
import static me.taldatra.LobbyServer.assertLacks;
import static me.taldatra.LobbyServer.read;
import static me.taldatra.LobbyServer.uuid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

public class HiderTest {
	
	/**
	 * Slot 3 shows the current choice, or a barrier with a blank name when none is stored.
	 */
	static final String MENU = "Alice opens: §6Verstecker | 0: INK_SACK:10 x1 \"§2Alle\" | 1: INK_SACK:5 x1 \"§5Team\" | 2: INK_SACK:1 x1 \"§cKeiner\" | 3: ";
	static final String KICK = "Alice kick: §6§lLobby §7>>> §7Du siehst ";
	
	static void assertStored(String choice) throws Exception {
		assertTrue(read("Hider/stats.yml").contains(uuid("Alice") + ":\n  hide: " + choice), read("Hider/stats.yml"));
	}
	
	@Test
	public void theMenuShowsTheChoiceAndPickingAnotherKicksAndStoresIt() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// A change of choice kicks the player, so every later run starts with a fresh join.
		List<String> out = lobby.run("join Alice", "hold Alice 7", "right Alice", "click Alice 1");
		assertHas(out, MENU + "BARRIER:0 x1 \" \"", KICK + "nur alle §5Team§7mitglieder");
		assertStored("team");
		// Clicking team again while it is stored does not kick; only the switch to keiner does.
		out = lobby.run("join Alice", "hold Alice 7", "right Alice", "click Alice 1", "click Alice 2");
		assertHas(out, MENU + "INK_SACK:5 x1 \"§5Team\"", KICK + "nun §ckeinen §7Spieler");
		assertLacks(out, "nur alle");
		assertStored("keiner");
		out = lobby.run("join Alice", "hold Alice 7", "right Alice", "click Alice 0");
		assertHas(out, MENU + "INK_SACK:1 x1 \"§cKeiner\"", KICK + "nun §2alle §7Spieler");
		assertStored("alle");
		// Picking the stored alle again neither kicks nor changes anything.
		out = lobby.run("join Alice", "hold Alice 7", "right Alice", "click Alice 0");
		assertHas(out, MENU + "INK_SACK:10 x1 \"§2Alle\"");
		assertLacks(out, "kick");
	}
	
	@Test
	public void theStoredChoiceIsAppliedOnJoin() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby("Hider/stats.yml", uuid("Tom") + ":\n  hide: team\n"
				+ uuid("Kim") + ":\n  hide: keiner\n" + uuid("Al") + ":\n  hide: alle\n");
		// Mod holds lobby.team; Bob has no entry and gets the alle message.
		List<String> out = lobby.run("join Mod lobby.team", "join Bob", "join Tom", "join Kim", "join Al", "show Tom", "show Kim", "show Al", "show Bob");
		for (String line : new String[] { "Tom chat: §6§lHIDE §7>>> §7Du siehst §5Team§7mitglieder", "Kim chat: §6§lHIDE §7>>> §7Du siehst §ckeinen §7Spieler",
				"Al chat: §6§lHIDE §7>>> §7Du siehst §2alle §7Spieler", "Bob chat: §6§lHIDE §7>>> §7Du siehst §2alle §7Spieler" }) {
			assertEquals(1, Collections.frequency(out, line), line);
		}
		// Team hides Bob but not Mod, keiner hides Bob, Mod and Tom, and alle, which is also Bob's
		// default, hides none of the names checked.
		String tom = hidden(out, "Tom"), kim = hidden(out, "Kim"), shown = hidden(out, "Al") + hidden(out, "Bob");
		assertTrue(tom.contains("Bob") && !tom.contains("Mod"), tom);
		assertTrue(kim.contains("Bob") && kim.contains("Mod") && kim.contains("Tom"), kim);
		assertTrue(!shown.contains("Bob") && !shown.contains("Mod") && !shown.contains("Kim"), shown);
	}
	
	/**
	 * Only the first hidden line of that player counts, and only the text between its first and
	 * second ": ".
	 */
	static String hidden(List<String> out, String name) {
		return out.stream().filter(line -> line.startsWith(name + " hidden: ")).findFirst().get().split(": ")[1];
	}
}
