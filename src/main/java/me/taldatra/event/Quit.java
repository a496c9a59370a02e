/*
 * Builds the quit broadcast from the config's Prefix and Quit.Message. It fills in colour codes
 * and the {PLAYER}, {ONPLAYER} and {MAXPLAYER} placeholders, then shows or suppresses the
 * broadcast depending on Quit.Allow.
 */
package me.taldatra.event;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener{
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		
		String prefix = Main.instance.getConfig().getString("Prefix");
		prefix = prefix.replace("&", "§");
		
		String quit = Main.instance.getConfig().getString("Quit.Message");
		quit = quit.replace("&", "§");
		quit = quit.replace("{PLAYER}", p.getName());
		// The quitting player is still online during the event and is not counted.
		quit = quit.replace("{ONPLAYER}", String.valueOf(Bukkit.getServer().getOnlinePlayers().size() - 1));
		quit = quit.replace("{MAXPLAYER}", String.valueOf(Bukkit.getServer().getMaxPlayers()));

		// An empty message is set when Quit.Allow is false; otherwise the prefix goes before the
		// filled quit text.
		if (!(Main.instance.getConfig().getBoolean("Quit.Allow"))) {
			e.setQuitMessage("");
		} else if (Main.instance.getConfig().getBoolean("Quit.Allow")) {
			e.setQuitMessage(prefix + quit);
		}
		
	}

}
