// Stand-in for Minecraft's RegistryKey (intermediary class_5321): only what the mod calls.
package net.minecraft;

/** The id of a value inside a named registry. */
public record class_5321<T>(class_2960 registry, class_2960 value) {
	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
		return new class_5321<>(registry.value(), id);
	}

	/** Stand-in: the key that names a registry itself. */
	public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
		return new class_5321<>(class_2960.method_60655("minecraft", "root"), id);
	}

	@Override
	public String toString() {
		return registry + " / " + value;
	}
}
