// Stand-in for Minecraft's HitResult (intermediary class_239): only what the mod calls.
package net.minecraft;

public abstract class class_239 {
	private final class_243 pos;

	protected class_239(class_243 pos) {
		this.pos = pos;
	}

	public abstract class_240 method_17783();

	public class_243 method_17784() {
		return pos;
	}

	/** The kind of hit (intermediary class_240). */
	public enum class_240 {
		field_1333, field_1332, ENTITY
	}
}
