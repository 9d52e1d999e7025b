// Stand-in for Minecraft's SoundInstance (intermediary class_1113): only what the mod calls.
package net.minecraft;

/** A sound to be played by the sound manager. */
public interface class_1113 {
	class_3414 sound();
}
