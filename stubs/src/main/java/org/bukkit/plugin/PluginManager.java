// Stand-in for the Spigot 1.8.8 server: registers listeners and hands each event to their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<>();
	private final Consumer<String> log;

	public PluginManager(Consumer<String> log) {
		this.log = log;
	}

	/** Handlers run in registration order; within one listener, by method name. */
	public void registerEvents(Listener listener, Plugin plugin) {
		Method[] methods = listener.getClass().getDeclaredMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName));
		for (Method method : methods) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method, plugin });
			}
		}
	}

	/** A handler that throws is reported, as in Bukkit, and the others still run. */
	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				log.accept(describe("Could not pass event " + event.getEventName() + " to " + ((Plugin) handler[2]).getName(), e.getCause()));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** One line for a failure: what failed, the exception and where it was thrown. */
	public static String describe(String what, Throwable cause) {
		StackTraceElement[] trace = cause.getStackTrace();
		return "error: " + what + ": " + cause + (trace.length > 0 ? " at " + trace[0] : "");
	}
}
