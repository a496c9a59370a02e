// Stand-in for the Spigot 1.8.8 server: a command declared in a plugin.yml, run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owner;
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner, String usage) {
		super(name);
		this.owner = owner;
		this.usage = usage == null ? "/" + name : usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public Plugin getPlugin() {
		return owner;
	}

	/** As in Bukkit, an executor that returns false makes the sender get the usage text. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean success = executor != null && executor.onCommand(sender, this, label, args);
		if (!success && usage.length() > 0) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
