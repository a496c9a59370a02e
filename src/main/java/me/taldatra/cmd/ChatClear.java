/*
 * /cc and /chatclear send empty lines to every online player who lacks the ChatClear permission,
 * then announce to everyone who cleared the chat.
 */
package me.taldatra.cmd;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = Main.instance.getConfig().getString("Prefix");
		prefix = prefix.replace("&", "§");
		String perm = Main.instance.getConfig().getString("Permission.ChatClear");
		
		if (cmd.getName().equalsIgnoreCase("cc") || cmd.getName().equalsIgnoreCase("chatclear")) {
			if (!sender.hasPermission(perm)) {
				sender.sendMessage(prefix+"§7Dazu hast du keine Rechte!");
				return true;
			}
			
			// Players who hold the permission are skipped and keep their chat history. Every other
			// player gets 105 blank lines.
			for (int i = 0; i < 105; i++) {
				for(Player all : Bukkit.getOnlinePlayers()) {	
					if (!all.hasPermission(perm)) all.sendMessage("");
				}
			}
			Bukkit.broadcastMessage(prefix+"§7Der Chat wurde von §e§l"+sender.getName()+" §7geleert!");
		}
		return true;
		
	}

}
