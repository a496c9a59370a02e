package me.taldatra.event;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Jumppad implements Listener {
	
	@EventHandler
	public void onJump(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Stepping on a gold pressure plate is a PHYSICAL interact with that block.
		if (e.getAction() == Action.PHYSICAL && e.getClickedBlock().getType() == Material.GOLD_PLATE) {
			// Three times the look direction, with y set to 1 so every pad lifts the same.
			p.setVelocity(p.getLocation().getDirection().multiply(3).setY(1));
			p.playSound(p.getLocation(), Sound.ENDERDRAGON_WINGS, 1, 1);
		}
	}

}
