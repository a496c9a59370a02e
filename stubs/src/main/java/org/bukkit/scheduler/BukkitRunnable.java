// Stand-in for the Spigot 1.8.8 server: a runnable that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		return Bukkit.getScheduler().runTaskLater(plugin, this, delay);
	}
}
