/*
 * Checks what the lobby does for players on join, quit and chat, and what the sidebar shows. Join
 * and quit messages, the tab header and the sidebar lines come from config.yml, which is written
 * through withLobby. Placeholders in these texts are filled in with the player's name and counts.
 */
package me.taldatra;

import static me.taldatra.LobbyServer.assertHas;
import static me.taldatra.LobbyServer.assertLacks;

import java.util.List;

import org.junit.jupiter.api.Test;

public class PlayersTest {
	
	@Test
	public void joinGreetsEveryoneAndSetsUpThePlayer() throws Exception {
		// Samuel is the second player of 20, so {ONPLAYER}/{MAXPLAYER} becomes 2/20 in every text.
		LobbyServer lobby = LobbyServer.withLobby("config.yml",
				"Join:\n  Message: '&7{PLAYER} ist da {ONPLAYER}/{MAXPLAYER}'\nHeader: '&7Gruesse {PLAYER} {ONPLAYER}/{MAXPLAYER}'\n");
		// Only Samuel holds lobby.nick, so only his hotbar has the name tag; the join also sets
		// adventure mode, full health and food, level 2019 and a full experience bar.
		List<String> out = lobby.run("join Ann", "join Samuel lobby.nick", "show Ann", "show Samuel");
		assertHas(out, "Ann chat: §6§lLobby §7>>> §7Samuel ist da 2/20", "Samuel chat: §6§lLobby §7>>> §7Samuel ist da 2/20",
				// ue becomes ü in the header text but never in the player's own name
				"Samuel packet: PlayerListHeaderFooter header=\\n§7Grüsse Samuel 2/20\\n footer=\\n§7Samuel guten tag 2/20\\n",
				"Samuel teleport: world 10.5 65.0 3.5 37.8 12.5", "Samuel objective SIDEBAR: §2TaldaTra",
				"Samuel name=Samuel mode=ADVENTURE health=20.0 food=20 level=2019 exp=1.0 flight=false sneaking=false dead=false velocity=0.000 0.000 0.000",
				"Samuel inventory: container.inventory | 1: NAME_TAG:0 x1 \"§2Nicker\" | 4: COMPASS:0 x1 \"§cNavigator\" | 7: BREWING_STAND_ITEM:0 x1 \"§6Verstecker\"",
				"Ann inventory: container.inventory | 4: COMPASS:0 x1 \"§cNavigator\" | 7: BREWING_STAND_ITEM:0 x1 \"§6Verstecker\"");
	}
	
	@Test
	public void quitTellsTheOthers() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby();
		List<String> out = lobby.run("join Ann", "join Bob", "quit Bob");
		assertHas(out, "Ann chat: §6§lLobby §7>>> §7Bob Ist gequitet");
	}
	
	@Test
	public void noJoinOrQuitMessageWhenNotAllowed() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby("config.yml", "Join:\n  Allow: false\nQuit:\n  Allow: false\n");
		// With both Allow keys false the join still teleports to the lobby, but neither the
		// lobby's nor the default join and quit lines appear.
		List<String> out = lobby.run("join Ann", "join Bob", "quit Bob");
		assertHas(out, "Ann teleport: world 10.5 65.0 3.5 37.8 12.5");
		assertLacks(out, "gejoint");
		assertLacks(out, "joined the game");
		assertLacks(out, "gequitet");
		assertLacks(out, "left the game");
	}
	
	@Test
	public void chatIsFormattedByTheFirstRankHeldFromTheVeryFirstLine() throws Exception {
		// No team.yml before start: the first chat line must already find the rank permissions.
		LobbyServer lobby = LobbyServer.withLobby();
		// Own holds two rank permissions and gets the owner colour, Pat holds none, and the % must
		// come through as typed.
		List<String> out = lobby.run("join Ann lobby.admin", "join Own lobby.premium3 lobby.owner", "join Pat",
				"chat Ann hi 100% sure", "chat Own x", "chat Pat y");
		assertHas(out, "Pat chat: §cAnn §7>> §6hi 100% sure", "Pat chat: §4Own §7>> §6x", "Ann chat: §8Pat §7>> §6y");
		assertLacks(out, "error");
	}
	
	@Test
	public void scoreboardShowsRankAndAllowedLinesAndRefreshesEvery20Ticks() throws Exception {
		LobbyServer lobby = LobbyServer.withLobby("config.yml", "Teamspeak:\n  Allow: true\nDiscord:\n  Allow: false\n");
		// Bob's board is made one tick before Ann joins.
		lobby.run("join Bob", "tick", "join Ann lobby.admin");
		// Nineteen ticks after Ann's join, Bob's board still counts one player and has no team for
		// Ann.
		List<String> out = lobby.run("show Ann", "tick 19", "show Bob");
		assertHas(out, "Ann objective SIDEBAR: §2TaldaTra", "Ann line 16: §8§l> §6Online: §9§32§7/§320",
				"Ann line 14: §8§l> §6Rang: §b§c", "Ann line 10: §8§l> §6Cookie: §3§70", "Ann line 3: §8§l- §6TS: §7Teamspeak",
				"Ann team 0001 prefix=§c suffix=§c friendlyFire=false seeInvisibles=true [Ann]",
				"Bob line 14: §8§l> §6Rang: §b§8", "Bob line 16: §8§l> §6Online: §9§31§7/§320");
		assertLacks(out, "DC:");
		// The twentieth tick after Ann's join updates Bob's count and adds Ann's admin team.
		out = lobby.run("tick", "show Bob");
		assertHas(out, "Bob line 16: §8§l> §6Online: §9§32§7/§320",
				"Bob team 0001 prefix=§c suffix=§c friendlyFire=false seeInvisibles=true [Ann]");
	}
	
}
