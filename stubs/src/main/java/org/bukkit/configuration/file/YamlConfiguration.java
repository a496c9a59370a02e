// Stand-in for the Spigot 1.8.8 server: a YAML file read and written with snakeyaml, dotted paths as nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();

	public static class Options {

		private boolean copyDefaults;

		/** With true, save writes the defaults of every key that has no value of its own. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	/** A missing file gives an empty configuration; one that can't be read is reported and left empty, as in Bukkit. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (!file.isFile()) return config;
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object loaded = new Yaml().load(reader);
			if (loaded instanceof Map) copy((Map<?, ?>) loaded, config.values);
		} catch (Exception e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}

	/** Keys come back as strings whatever YAML read them as, so a "1:" key is "1". */
	private static void copy(Map<?, ?> from, Map<String, Object> to) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				Map<String, Object> section = new LinkedHashMap<>();
				copy((Map<?, ?>) value, section);
				value = section;
			}
			to.put(String.valueOf(entry.getKey()), value);
		}
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public void set(String path, Object value) {
		put(values, path, value);
	}

	/** The value at the path, else its default, else null. */
	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** A number is cut to an int, as Bukkit does; anything else reads as 0. */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : false;
	}

	/** As in Bukkit, the given default stands in for a missing value, not the added defaults. */
	public boolean getBoolean(String path, boolean def) {
		Object value = find(values, path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public void save(File file) throws IOException {
		Map<String, Object> out = new LinkedHashMap<>();
		copy(values, out);
		if (options.copyDefaults) merge(defaults, out);
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) Files.createDirectories(parent.toPath());
		try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(dump).dump(out, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object have = to.get(entry.getKey());
			if (have == null) {
				Object value = entry.getValue();
				if (value instanceof Map) {
					Map<String, Object> section = new LinkedHashMap<>();
					copy((Map<?, ?>) value, section);
					value = section;
				}
				to.put(entry.getKey(), value);
			} else if (have instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) have);
			}
		}
	}

	private static Object find(Map<String, Object> root, String path) {
		Object current = root;
		for (String key : path.split("\\.")) {
			if (!(current instanceof Map)) return null;
			current = ((Map<?, ?>) current).get(key);
		}
		return current;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> root, String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}
}
