package me.taldatra.event;

import me.taldatra.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class Death implements Listener {
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		// An empty message is not shown, as with Join and Quit, and nothing drops in the lobby.
		e.setDeathMessage("");
		e.getDrops().clear();
	}
	
	/**
	 * The hotbar is left alone here; NickAPI refills it itself after its kill and respawn.
	 */
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		e.setRespawnLocation(Main.getLocation("Lobby"));
	}

}
