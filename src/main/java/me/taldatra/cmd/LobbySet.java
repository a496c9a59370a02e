/*
 * /setlobby saves the player's current position as the Lobby location through Main.setLocation,
 * and /spawn teleports the player to that saved position.
 */
package me.taldatra.cmd;

import me.taldatra.Main;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LobbySet implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console has no location to store or teleport.
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.instance.getConfig().getString("Prefix").replace("&", "§")+"§7Diesen Befehl kann nur ein Spieler ausführen");
			return true;
		}
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("setlobby")) {
			// Without the permission the command returns false, so Bukkit prints the usage text
			// from plugin.yml instead of a permission message.
			if (!p.hasPermission(Main.instance.getConfig().getString("Permission.SetLobby"))) return false;
			String prefix = Main.instance.getConfig().getString("Prefix");
			prefix = prefix.replace("&", "§");
			Main.setLocation("Lobby", p.getLocation());
			p.sendMessage(prefix + "§7Du hast erfolgreich den Spawn gesetzt");
		}
		
		if (cmd.getName().equalsIgnoreCase("spawn")) {
			// Reads the Lobby entry last saved by /setlobby, including yaw and pitch, so the
			// player faces the saved direction after teleporting.
			Location loc = Main.getLocation("Lobby");
			p.teleport(loc);
		}
		return true;
	}

}
