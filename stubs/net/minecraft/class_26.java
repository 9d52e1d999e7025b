// Stand-in for Minecraft's PersistentStateManager (intermediary class_26): only what the mod calls.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** A world's persistent states, each kept in dir/<id>.json as its codec's data. */
public class class_26 {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting()
		.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	private final Path dir;
	private final Map<String, Loaded<?>> loaded = new LinkedHashMap<>();

	/** Stand-in: the states live in this folder. */
	public class_26(Path dir) {
		this.dir = dir;
	}

	/** The loaded state, else the one saved in its file, else a new one. */
	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(class_10741<T> type) {
		return (T) loaded.computeIfAbsent(type.id(), id -> new Loaded<>(type, readOrCreate(type))).state();
	}

	/** Stand-in: writes every loaded state into its file. */
	public void save() {
		try {
			Files.createDirectories(dir);
			for (Map.Entry<String, Loaded<?>> e : loaded.entrySet()) {
				Files.writeString(file(e.getKey()), GSON.toJson(e.getValue().data()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private <T extends class_18> T readOrCreate(class_10741<T> type) {
		Path file = file(type.id());
		if (!Files.exists(file)) {
			return type.create().get();
		}
		try {
			return type.codec().read(GSON.fromJson(Files.readString(file), Object.class));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Path file(String id) {
		return dir.resolve(id + ".json");
	}

	private record Loaded<T extends class_18>(class_10741<T> type, T state) {
		Object data() {
			return type.codec().write(state);
		}
	}
}
