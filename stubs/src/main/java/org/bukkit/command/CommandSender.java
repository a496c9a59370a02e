// Stand-in for the Spigot 1.8.8 server: whoever sends a command.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
