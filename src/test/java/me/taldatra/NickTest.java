/*
 * Checks the nick menu behind the name tag in slot 1, with a local profile server answering the
 * name and session lookups. Picking a head renames and reskins the player, kills them and respawns
 * them at the lobby. Their removal from the player lists goes out at once, and they are added back
 * five ticks later. Team heads come from Nick/config.yml, and a head whose skin fails to load
 * changes nothing.
 */
package me.taldatra;

import static me.taldatra.LobbyServer.assertHas;
import static me.taldatra.LobbyServer.assertLacks;
import static me.taldatra.LobbyServer.uuid;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.api.ProfileServer;

public class NickTest {
	
	static ProfileServer mojang;
	
	@BeforeAll
	public static void startMojang() throws Exception {
		mojang = new ProfileServer(0);
		// Both properties are read on every lookup, so setting them here sends all nick requests
		// to the local server; clearing them afterwards puts later test classes back on the
		// default addresses.
		System.setProperty("lobby.mojang.api", mojang.address());
		System.setProperty("lobby.mojang.session", mojang.address());
	}
	
	@AfterAll
	public static void stopMojang() {
		mojang.stop();
		System.clearProperty("lobby.mojang.api");
		System.clearProperty("lobby.mojang.session");
	}
	
	/** The textures value the profile stand-in hands out for that name. */
	static String skin(String name) {
		// For example, skin("DevAlpha") encodes DevAlpha's offline UUID without dashes, the name,
		// and a skin URL under the server's /textures/ path.
		String json = "{\"profileId\":\"" + uuid(name).toString().replace("-", "") + "\",\"profileName\":\"" + name
				+ "\",\"textures\":{\"SKIN\":{\"url\":\"" + mojang.address() + "/textures/" + name + "\"}}}";
		return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
	}
	
	static void assertOpens(List<String> out, String part) {
		// Searches the joined output, so a long menu line can be matched by its leading part.
		assertTrue(String.join("\n", out).contains(part), () -> "missing: " + part + "\nin: " + String.join("\n", out));
	}
	
	@Test
	public void aHeadNicksReskinsAndRespawnsFiveTicksLater() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		// Once lobby.nick is taken away after the join, Bob's click opens nothing.
		List<String> out = lobby.run("join Alice lobby.nick", "join Bob lobby.nick", "perm Bob -lobby.nick", "hold Bob 1", "right Bob");
		assertLacks(out, "opens");
		out = lobby.run("hold Alice 1", "right Alice");
		assertOpens(out, "Alice opens: §2§lNicks | 0: SIGN:0 x1 \"§8Das §3Dev-Team §7>>\" | 1: SKULL_ITEM:3 x1 \"§3DevAlpha\" head of DevAlpha |");
		String dev = "DevAlpha textures=" + skin("DevAlpha");
		out = lobby.run("click Alice 1");
		// The new name and its textures already show in the removal packets that Alice and Bob get
		// for entity 1.
		assertHas(out, "Alice chat: §6§lLobby §7>>> §7Du hast deinen §2Skin §7zu §6DevAlpha §7geändert", "Alice dies",
				"Alice respawns at world 10.5 65.0 3.5 37.8 12.5", "Alice packet: EntityDestroy [1]", "Bob packet: EntityDestroy [1]",
				"Alice packet: PlayerInfo REMOVE_PLAYER [" + dev + "]", "Bob packet: PlayerInfo REMOVE_PLAYER [" + dev + "]");
		// Nothing is sent for four ticks; the fifth brings the player info back, only Bob gets the
		// spawn packet, and the profile keeps Alice's UUID.
		assertLacks(lobby.run("tick 4"), "packet");
		out = lobby.run("tick 1", "show Alice");
		assertHas(out, "Alice packet: PlayerInfo ADD_PLAYER [" + dev + "]", "Bob packet: PlayerInfo ADD_PLAYER [" + dev + "]",
				"Bob packet: NamedEntitySpawn 1 " + dev, "Alice profile: " + uuid("Alice") + " " + dev,
				"Alice inventory: container.inventory | 1: NAME_TAG:0 x1 \"§2Nicker\" | 4: COMPASS:0 x1 \"§cNavigator\" | 7: BREWING_STAND_ITEM:0 x1 \"§6Verstecker\"");
		assertLacks(out, "Alice packet: NamedEntitySpawn");
	}
	
	@Test
	public void aNameTagWithoutTheNickerNameOpensNothing() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		List<String> out = lobby.run("join Alice lobby.nick lobby.build", "cmd Alice /build", "pickup Alice NAME_TAG", "hold Alice 0", "right Alice");
		assertLacks(out, "opens");
		assertLacks(out, "error");
	}
	
	@Test
	public void teamHeadsNickToTheirKopfnameUnlessTheSkinFails() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby("Nick/config.yml",
				"Nick1:\n  Kopfname: Teamler\n  Kopfprefix: '&cTeamler'\nNick2:\n  Kopfname: x\n  Kopfprefix: '&7x'\n");
		// Slot 28 of the nick menu opens the team heads: config entries first, then Test heads up
		// to slot 17.
		List<String> out = lobby.run("join Alice lobby.nick", "join Bob", "hold Alice 1", "right Alice", "click Alice 28");
		assertOpens(out, "Alice opens: §2§lUnser Team | 0: SKULL_ITEM:3 x1 \"§cTeamler\" head of Teamler | 1: SKULL_ITEM:3 x1 \"§7x\" head of x | 2: SKULL_ITEM:3 x1 \"§8Test\" head of Test |");
		assertOpens(out, "| 17: SKULL_ITEM:3 x1 \"§8Test\" head of Test");
		// The head x gets no skin, so only the message appears, even after five ticks.
		out = lobby.run("click Alice 1", "tick 5", "show Alice");
		assertHas(out, "Alice chat: §7Der Skin konnte nicht geladen werden!");
		assertLacks(out, "dies");
		assertLacks(out, "packet");
		assertLacks(out, "textures");
		// Teamler then nicks to its Kopfname with its own textures.
		out = lobby.run("right Alice", "click Alice 28", "click Alice 0", "show Alice");
		assertHas(out, "Alice chat: §6§lLobby §7>>> §7Du hast deinen §2Skin §7zu §6Teamler §7geändert",
				"Alice profile: " + uuid("Alice") + " Teamler textures=" + skin("Teamler"));
	}
}
