/*
 * Listener that cancels each weather change toward rain, so only changes to clear weather go
 * through.
 */
package me.taldatra.event;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Weather implements Listener {
	
	@EventHandler
	public void onChange(WeatherChangeEvent e) {
		if(e.toWeatherState()) {
			e.setCancelled(true);
		}
	}

}
