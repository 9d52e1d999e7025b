// Stand-in for Fabric API's KeyBindingHelper: only what the mod calls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

/** Adds mod key bindings to the game's key list; a binding registers once. */
public final class KeyBindingHelper {
	private static final List<class_304> REGISTERED = new ArrayList<>();

	private KeyBindingHelper() {
	}

	public static class_304 registerKeyBinding(class_304 binding) {
		if (REGISTERED.contains(binding)) throw new IllegalArgumentException("key binding registered twice: " + binding);
		REGISTERED.add(binding);
		return binding;
	}

	/** Stand-in: the registered mod bindings, in order. */
	public static List<class_304> registered() {
		return Collections.unmodifiableList(REGISTERED);
	}
}
