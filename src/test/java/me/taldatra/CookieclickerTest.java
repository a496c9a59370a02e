/*
 * Checks the cookie clicker. Right-clicking a skull adds cookies by upgrade level, and a sneaking
 * swing at the skull opens the shop where upgrades are bought. Tests seed Cookieclicker/stats.yml
 * through withLobby and place the skull with a block line before any click.
 */
package me.taldatra;

import static me.taldatra.LobbyServer.assertHas;
import static me.taldatra.LobbyServer.assertLacks;
import static me.taldatra.LobbyServer.uuid;

import java.util.List;

import org.junit.jupiter.api.Test;

public class CookieclickerTest {
	
	/**
	 * Unlike the other prefixes this one starts with chat:, so lines read name, a space, then P.
	 */
	static final String P = "chat: §6§lLobby §7>>> §7";
	
	/** A stats.yml entry; a negative level leaves the upgrade key out. */
	static String stats(String name, int cookies, int level) {
		// For example, stats("B0", 10000, -1) gives the UUID line and anzahl: 10000 with no
		// upgrade line.
		return uuid(name) + ":\n  anzahl: " + cookies + "\n" + (level < 0 ? "" : "  upgrade: " + level + "\n");
	}
	
	static String click(String name) {
		return "right " + name + " 0 65 2";
	}
	
	@Test
	public void aSkullGivesCookiesByLevelAndTheScoreboardShowsThem() throws Exception {
		String seed = "";
		for (int n = 1; n <= 6; n++) {
			seed += stats("L" + n, 100, n);
		}
		LobbyServer lobby = LobbyServer.withLobby("Cookieclicker/stats.yml", seed);
		// A right click on the stone beside the skull adds nothing.
		List<String> out = lobby.run("join Alice", "block 0 65 2 SKULL", "block 0 65 3 STONE", "right Alice 0 65 3");
		assertLacks(out, "Cookies");
		out = lobby.run(click("Alice"), click("Alice"), "tick 20", "show Alice");
		assertHas(out, "Alice sound: ORB_PICKUP 10.0 10.0", "Alice " + P + "Du hast nun §61 §7Cookies",
				"Alice " + P + "Du hast nun §62 §7Cookies", "Alice line 10: §8§l> §6Cookie: §3§72");
		for (int n = 1; n <= 6; n++) {
			out = lobby.run("join L" + n, click("L" + n));
			// A level n below 6 adds 5 times n, so L3 reaches 115; level 6 adds nothing.
			if (n < 6) {
				assertHas(out, "L" + n + " " + P + "Du hast nun §6" + (100 + 5 * n) + " §7Cookies");
			} else {
				assertLacks(out, "Cookies");
			}
		}
	}
	
	static String[] shop(String name) {
		// Facing yaw 0 and pitch 0 from 0.5 64 0.5 while sneaking, the swing targets the skull at
		// 0 65 2, and slot 2 of the shop buys.
		return new String[] { "join " + name, "move " + name + " 0.5 64 0.5 0 0", "sneak " + name + " on", "swing " + name,
				"click " + name + " 2" };
	}
	
	@Test
	public void sneakingSwingAtASkullOpensTheShop() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby("Cookieclicker/stats.yml", stats("Alice", 30, 1));
		// Neither a swing without sneaking nor a sneaking swing with the skull moved to 0 65 6
		// opens the shop.
		List<String> out = lobby.run("join Alice", "block 0 65 2 SKULL", "move Alice 0.5 64 0.5 0 0", "swing Alice",
				"sneak Alice on", "block 0 65 2 AIR", "block 0 65 6 SKULL", "swing Alice");
		assertLacks(out, "opens");
		out = lobby.run("block 0 65 2 SKULL", "swing Alice", "click Alice 1");
		assertHas(out, "Alice opens: §6Cookie-Shop | 0: SKULL_ITEM:3 x1 \"§7Meine Cookies: §630\" head of QuadratCookie"
				+ " | 2: PAPER:0 x1 \"§6Buy Upgrade\" | 4: BARRIER:0 x1 \"§4Reset-All\"");
		assertLacks(out, "error");
		// Reset-All closes the menu and wipes the stats, so the next click starts again at one
		// cookie.
		out = lobby.run("click Alice 4", click("Alice"));
		assertHas(out, "Alice closes the inventory", "Alice " + P + "Du hast alle deine Cookieclicker-Stats zurückgesetzt!",
				"Alice " + P + "Du hast nun §61 §7Cookies");
	}
	
	@Test
	public void buyingAnUpgradeCostsTenThousandTimesTheNextLevel() throws Exception {
		String seed = stats("Max", 99999, 5);
		for (int n = 0; n < 5; n++) {
			// Raising level n costs 10000 times n + 1; each B player holds exactly that and each R
			// player one cookie less, and level 0 is seeded without the upgrade key.
			int price = 10000 * (n + 1);
			seed += stats("B" + n, price, n == 0 ? -1 : n) + stats("R" + n, price - 1, n == 0 ? -1 : n);
		}
		LobbyServer lobby = LobbyServer.withLobby("Cookieclicker/stats.yml", seed);
		lobby.run("block 0 65 2 SKULL");
		for (int n = 0; n < 5; n++) {
			int price = 10000 * (n + 1);
			List<String> out = lobby.run(shop("B" + n));
			assertHas(out, "B" + n + " sound: LEVEL_UP 12.0 12.0",
					"B" + n + " " + P + "Du hast das Upgrade für §5" + price + " §7Cookies gekauft!");
			// The purchase uses up every cookie, so this click shows only the new gain, for
			// example 15 at level 3.
			assertHas(lobby.run(click("B" + n)), "B" + n + " " + P + "Du hast nun §6" + 5 * (n + 1) + " §7Cookies");
			out = lobby.run(shop("R" + n));
			assertHas(out, "R" + n + " sound: IRONGOLEM_DEATH 12.0 12.0",
					"R" + n + " " + P + "Dieses Upgrade kostet §5" + price + " §7Cookies!");
		}
		assertHas(lobby.run(shop("Max")), "Max " + P + "Es gibt keine weiteren Upgrades!");
	}
	
}
