// Stand-in for the Spigot 1.8.8 server: a scoreboard objective with its title, slot and scores.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private final Map<String, Integer> scores = new LinkedHashMap<>();
	private String displayName;
	private DisplaySlot slot;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	/** Each entry's score, as the stand-in shows it. */
	public Map<String, Integer> getScores() {
		return scores;
	}
}
