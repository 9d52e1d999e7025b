// Stand-in for Minecraft's PositionedSoundInstance (intermediary class_1109): only what the mod calls.
package net.minecraft;

/** A UI sound (heard at the listener) with its pitch. */
public record class_1109(class_3414 sound, float pitch) implements class_1113 {
	public static class_1109 method_4758(class_3414 sound, float pitch) {
		return new class_1109(sound, pitch);
	}
}
