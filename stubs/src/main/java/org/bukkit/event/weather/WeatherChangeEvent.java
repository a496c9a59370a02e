// Stand-in for the Spigot 1.8.8 server: the weather of a world is about to change; cancelled, it stays.
package org.bukkit.event.weather;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {

	private final boolean to;
	private boolean cancelled;

	public WeatherChangeEvent(boolean to) {
		this.to = to;
	}

	/** True for a change to rain. */
	public boolean toWeatherState() {
		return to;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
