/*
 * /fly lets a player who holds the configured Permission.Fly node switch their own flight ability
 * on or off.
 */
package me.taldatra.cmd;

import me.taldatra.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyMode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = Main.instance.getConfig().getString("Prefix");
		prefix = prefix.replace("&", "§");
		String perm = Main.instance.getConfig().getString("Permission.Fly");
		// The console cannot fly.
		if (!(sender instanceof Player)) {
			sender.sendMessage(prefix+"§7Diesen Befehl kann nur ein Spieler ausführen");
			return true;
		}
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("fly")) {
			if (!p.hasPermission(perm)) {
				p.sendMessage(prefix+"§7Dazu hast du keine Rechte!");
				return true;
			}
			
			// The toggle reads the current allowFlight flag. A player whose flight is already
			// allowed, for example in creative mode, has it switched off on first use.
			if (p.getAllowFlight()) {
				p.setAllowFlight(false);
				p.sendMessage(prefix+"§eFly §7ist nun §cDeaktiviert!");
			} else {
				p.setAllowFlight(true);
				p.sendMessage(prefix+"§eFly §7ist nun §2Aktiviert!");
			}
		}
		return true;
	}

}
