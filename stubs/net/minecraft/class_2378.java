// Stand-in for Minecraft's Registry (intermediary class_2378): only what the mod calls.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Maps ids to values and back; an id can be registered once. */
public class class_2378<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new LinkedHashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
		registry.byId.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
		return method_10230(registry, key.value(), value);
	}

	/** Stand-in: the value under an id, or null. */
	public T get(class_2960 id) {
		return byId.get(id);
	}

	/** Stand-in: the id a value was registered under, or null. */
	public class_2960 getId(T value) {
		return ids.get(value);
	}

	/** Stand-in: every entry in registration order. */
	public Map<class_2960, T> entries() {
		return Collections.unmodifiableMap(byId);
	}
}
