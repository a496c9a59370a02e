/*
 * /gm and /gamemode set a game mode, for the sender with one argument or for another player with
 * two. Ids 0 to 3 and the mode names map to survival, creative, adventure and spectator.
 */
package me.taldatra.cmd;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = Main.instance.getConfig().getString("Prefix");
		prefix = prefix.replace("&", "§");
		String perm = Main.instance.getConfig().getString("Permission.Gamemode");
		
		if (cmd.getName().equalsIgnoreCase("gm") || cmd.getName().equalsIgnoreCase("gamemode")) {
			if (!sender.hasPermission(perm)) {
				sender.sendMessage(prefix+"§7Dazu hast du keine Rechte!");
				return true;
			}
			// One argument changes the sender's own mode. It accepts an id 0-3 or the mode name in
			// any case, and an unrecognised value changes nothing and sends no message. The console
			// has no mode of its own and gets the usage lines below.
			if (args.length == 1 && sender instanceof Player) {
				Player p = (Player) sender;
				if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(prefix+"§7Du bist nun §aSurvival");
				} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(prefix+"§7Du bist nun §aCreative");
				} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(prefix+"§7Du bist nun §aAdventure");
				} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(prefix+"§7Du bist nun §aSpectator");
				} 
			} else if (args.length == 2) {
				// The target is looked up before the mode is checked. The not-online message is
				// sent only for a recognised mode, and an unrecognised mode sends nothing.
				Player target = Bukkit.getPlayer(args[1]);
				if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
					if (target != null) {
						target.setGameMode(GameMode.SURVIVAL);
						sender.sendMessage(prefix+"§7Der Spieler ist nun §aSurvival");
						target.sendMessage(prefix+"§7Du bist nun §aSurvival");
					} else {
						sender.sendMessage(prefix+"§7Der Spieler ist nicht Online");
					}
				} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
					if (target != null) {
						target.setGameMode(GameMode.CREATIVE);
						sender.sendMessage(prefix+"§7Der Spieler ist nun §aCreative");
						target.sendMessage(prefix+"§7Du bist nun §aCreative");
					} else {
						sender.sendMessage(prefix+"§7Der Spieler ist nicht Online");
					}
				} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
					if (target != null) {
						target.setGameMode(GameMode.ADVENTURE);
						sender.sendMessage(prefix+"§7Der Spieler ist nun §aAdventure");
						target.sendMessage(prefix+"§7Du bist nun §aAdventure");
					} else {
						sender.sendMessage(prefix+"§7Der Spieler ist nicht Online");
					}
				} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
					if (target != null) {
						target.setGameMode(GameMode.SPECTATOR);
						sender.sendMessage(prefix+"§7Der Spieler ist nun §aSpectator");
						target.sendMessage(prefix+"§7Du bist nun §aSpectator");
					} else {
						sender.sendMessage(prefix+"§7Der Spieler ist nicht Online");
					}
				} 
			} else {
				sender.sendMessage(prefix+"§7Benutze den Command §a/gm <0, 1, 2, 3> /+ <name>");
				sender.sendMessage(prefix+"§7Benutze den Command §a/gamemode <survival, creative, adventure, spectator> /+ <name>");
			}
		}
		return true;
	}

}
