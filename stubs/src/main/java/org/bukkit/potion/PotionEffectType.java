// Stand-in for the Spigot 1.8.8 server: the potion effect the plug-in gives.
package org.bukkit.potion;

public class PotionEffectType {

	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
