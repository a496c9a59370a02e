// Stand-in for the Spigot 1.8.8 server: a scoreboard with objectives and teams.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps objectives and teams by name, ignoring criteria; this stub accepts names over 16
 * characters, which Bukkit rejects.
 */
public class Scoreboard {

	private final Map<String, Objective> objectives = new LinkedHashMap<>();
	private final Map<String, Team> teams = new LinkedHashMap<>();

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective objective = new Objective();
		objectives.put(name, objective);
		return objective;
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Collection<Objective> getObjectives() {
		return objectives.values();
	}

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Collection<Team> getTeams() {
		return teams.values();
	}
}
