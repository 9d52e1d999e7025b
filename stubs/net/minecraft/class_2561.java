// Stand-in for Minecraft's Text (intermediary class_2561): only what the mod calls.
package net.minecraft;

/** A piece of chat text: literal or translated. */
public interface class_2561 {
	/** The text as a reader sees it: translated, with its arguments filled in. */
	String getString();

	static class_5250 method_43471(String key) {
		return new class_5250(key, null, new Object[0]);
	}

	static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, null, args);
	}

	static class_5250 method_43470(String literal) {
		return new class_5250(null, literal, new Object[0]);
	}
}
