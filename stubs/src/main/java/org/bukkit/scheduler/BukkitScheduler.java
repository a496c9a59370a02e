// Stand-in for the Spigot 1.8.8 server: the main-thread scheduler, run one server tick at a time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<>();
	private final Consumer<String> log;
	private long currentTick;
	private int nextId = 1;
	private Task running;

	public BukkitScheduler(Consumer<String> log) {
		this.log = log;
	}

	private class Task implements BukkitTask {

		final int id = nextId++;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(Plugin plugin, Runnable runnable, long delay, long period) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.period = period;
			this.nextRun = currentTick + Math.max(delay, 0);
		}

		@Override
		public int getTaskId() {
			return id;
		}
	}

	/** As in Bukkit, a delay of 0 runs on the next tick, and a task runs again every period ticks. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		Task added = new Task(plugin, task, delay, period);
		tasks.add(added);
		return added.id;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		Task added = new Task(plugin, task, delay, -1);
		tasks.add(added);
		return added;
	}

	/** True only while the task is running, as for Bukkit's main-thread tasks. */
	public boolean isCurrentlyRunning(int taskId) {
		return running != null && running.id == taskId;
	}

	/** One server tick: every task that is due runs, in the order they were scheduled. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.nextRun > currentTick) continue;
			if (task.period > 0) {
				task.nextRun = currentTick + task.period;
			} else {
				tasks.remove(task);
			}
			running = task;
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				log.accept(PluginManager.describe("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", e));
			} finally {
				running = null;
			}
		}
	}
}
