// Stand-in for the Spigot 1.8.8 server: the base of a plug-in's main class, with its config.yml in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private String name;
	private File dataFolder;
	private YamlConfiguration config;

	/** Called by the stand-in's loader before onEnable, with the plugin.yml name. */
	public final void init(String pluginName) {
		name = pluginName;
		dataFolder = new File("plugins", pluginName);
	}

	@Override
	public String getName() {
		return name;
	}

	public YamlConfiguration getConfig() {
		if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			System.err.println("Could not save config to " + new File(dataFolder, "config.yml") + ": " + e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
