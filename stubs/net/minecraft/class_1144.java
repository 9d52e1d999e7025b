// Stand-in for Minecraft's SoundManager (intermediary class_1144): only what the mod calls.
package net.minecraft;

/** Client sound output: a played sound goes into the client world's event list at the player's eyes. */
public class class_1144 {
	public void method_4873(class_1113 sound) {
		class_310 mc = class_310.method_1551();
		if (mc.field_1687 == null) return;
		class_243 at = mc.field_1724 != null ? mc.field_1724.method_33571() : new class_243(0, 0, 0);
		mc.field_1687.record("sound", sound.sound().id().toString(), at, 1);
	}
}
