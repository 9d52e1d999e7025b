// Stand-in for Minecraft's InputUtil (intermediary class_3675): only what the mod calls.
package net.minecraft;

/** Input helpers: only the kinds of code a key binding listens to. */
public final class class_3675 {
	private class_3675() {
	}

	/** Keyboard keys (GLFW key codes) or mouse buttons (GLFW button numbers). */
	public enum class_307 {
		field_1668, MOUSE
	}
}
