// Stand-in for the Spigot 1.8.8 server: the colour codes the plug-in names, written as § and their code.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), BLUE('9'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
