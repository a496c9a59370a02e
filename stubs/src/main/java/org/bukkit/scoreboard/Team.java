// Stand-in for the Spigot 1.8.8 server: a scoreboard team, whose prefix and suffix frame its entries' names.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class Team {

	private final Scoreboard board;
	private final String name;
	private final Set<String> entries = new LinkedHashSet<>();
	private String prefix = "";
	private String suffix = "";
	private boolean friendlyFire = true;
	private boolean seeFriendlyInvisibles;

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void setAllowFriendlyFire(boolean enabled) {
		friendlyFire = enabled;
	}

	public void setCanSeeFriendlyInvisibles(boolean enabled) {
		seeFriendlyInvisibles = enabled;
	}

	/** An entry is on one team of a board at a time, so adding it takes it off any other. */
	public void addEntry(String entry) {
		for (Team team : board.getTeams()) {
			team.entries.remove(entry);
		}
		entries.add(entry);
	}

	public Set<String> getEntries() {
		return entries;
	}

	@Override
	public String toString() {
		return name + " prefix=" + prefix + " suffix=" + suffix + " friendlyFire=" + friendlyFire
				+ " seeInvisibles=" + seeFriendlyInvisibles + " " + entries;
	}
}
