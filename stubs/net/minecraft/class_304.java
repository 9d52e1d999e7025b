// Stand-in for Minecraft's KeyBinding (intermediary class_304): only what the mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named key or mouse button that counts its presses and knows whether it is held. */
public class class_304 {
	/** Every binding by translation key; a newer binding with the same key replaces the older. */
	private static final Map<String, class_304> BY_KEY = new LinkedHashMap<>();

	private final String translationKey;
	private final class_3675.class_307 type;
	private final int code;
	private final class_11900 category;
	private boolean pressed;
	private int presses;

	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.type = type;
		this.code = code;
		this.category = category;
		BY_KEY.put(translationKey, this);
	}

	/** Consumes one counted press. */
	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public boolean method_1434() {
		return pressed;
	}

	public boolean method_1417(class_11908 key) {
		return type == class_3675.class_307.field_1668 && key.comp_4795() == code;
	}

	/** Stand-in: the key or button goes down or up; going down counts one press. */
	public void setPressed(boolean down) {
		if (down && !pressed) presses++;
		pressed = down;
	}

	/** Stand-in: a keyboard key went down or up, seen by every keyboard binding on that key. */
	public static void onKey(int glfwKey, boolean down) {
		for (class_304 b : BY_KEY.values()) {
			if (b.type == class_3675.class_307.field_1668 && b.code == glfwKey) b.setPressed(down);
		}
	}

	@Override
	public String toString() {
		return translationKey + " (" + type + " " + code + ", " + category.id() + ")";
	}

	/** A key binding category, shown as one group in the controls screen. */
	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
