/*
 * Builds each chat line's format from the sender's rank. onChat tests rank permissions read from
 * team.yml in a fixed priority order and uses the chat prefix of the first match, falling back to
 * Team.Spieler.Chat. The line is that prefix, the player name, the ChatFormat text from the main
 * config, then the message, with & turned into § colour codes in the configured parts.
 */
package me.taldatra.event;

import java.io.File;

import me.taldatra.Main;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {
    
    /**
     * Read once at class initialisation; the handler only reads from it.
     */
    private static File file = new File("plugins//Lobby//Team//team.yml");
    private static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(Chat.file);
    
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String msg = e.getMessage();
        // The event format goes through String.format, so every % is doubled to print literally:
        // "50%" becomes "50%%" and shows as "50%".
        msg = msg.replaceAll("%", "%%");
        // Only the rank prefix and ChatFormat get & replaced; colour codes the player types in the
        // message stay as &.
        String format = Main.instance.getConfig().getString("ChatFormat");
        format = format.replace("&", "§");
        
        // Branch order sets priority. A player holding both the Owner and Admin permissions gets
        // the Owner prefix, because the first matching branch wins.
        if (p.hasPermission(cfg.getString("Team.Owner.Permission"))) {
            String team = cfg.getString("Team.Owner.Chat");
            team = team.replace("&", "§");
        	e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Admin.Permission"))) {
            String team = cfg.getString("Team.Admin.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Developer.Permission"))) {
            String team = cfg.getString("Team.Developer.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Moderator.Permission"))) {
            String team = cfg.getString("Team.Moderator.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Builder.Permission"))) {
            String team = cfg.getString("Team.Builder.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Supporter.Permission"))) {
            String team = cfg.getString("Team.Supporter.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Youtuber.Permission"))) {
            String team = cfg.getString("Team.Youtuber.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Premium1.Permission"))) {
            String team = cfg.getString("Team.Premium1.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Premium2.Permission"))) {
            String team = cfg.getString("Team.Premium2.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else if (p.hasPermission(cfg.getString("Team.Premium3.Permission"))) {
            String team = cfg.getString("Team.Premium3.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
        else {
            String team = cfg.getString("Team.Spieler.Chat");
            team = team.replace("&", "§");
            e.setFormat(team + p.getName() + format + msg);
        }
    }
    
}
