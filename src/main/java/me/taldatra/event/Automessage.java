/*
 * Broadcasts configured messages to all players in rotation on a fixed timer. onStart writes
 * default keys into message.yml, reads the delay and schedules a repeating task on the main
 * thread. Each run prefixes the next message from loadmsg, which walks the numbered keys 1.msg,
 * 2.msg and so on, and wraps back to 1 when a number is missing.
 */
package me.taldatra.event;

import java.io.File;
import java.io.IOException;

import me.taldatra.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class Automessage {
    public static File file = new File(
            "plugins//Lobby//Automessage//message.yml");
    public static YamlConfiguration cfg = YamlConfiguration
            .loadConfiguration(file);

    private static int count = 1;
    
    @SuppressWarnings("deprecation")
    public static void onStart() {
        cfg.addDefault("DelayinMinuten", 1);
        cfg.addDefault("1.msg", "&1Test");

        cfg.options().copyDefaults(true);
        try {
            cfg.save(file);
        } catch (IOException e) {
        }

        final int time = cfg.getInt("DelayinMinuten");

        // Minutes become ticks at 20 per second, so a delay of 1 gives a period of 1200. The 0L
        // start delay sends the first message at once.
        Bukkit.getServer().getScheduler()
                .scheduleSyncRepeatingTask(Main.instance, new Runnable() {
                    @Override
                    public void run() {
                        String prefix = Main.instance.getConfig().getString("Prefix");
                        prefix = prefix.replace("&", "§");
                    	String message = loadmsg().replace("&", "§");
                        Bukkit.getServer().broadcastMessage(prefix + message);
                    }
                }, 0L, (time * 60 * 20));
    }

    public static String loadmsg() {
        // With keys 1 and 2 present, successive calls return 1, 2, 1, 2. When 3.msg is missing,
        // count resets to 1 before the increment.
        String msg = cfg.getString(count + ".msg");

        if (msg == null) {
            count = 1;
            msg = cfg.getString(count + ".msg");
        }
        count++;
        return msg;
    }
}
