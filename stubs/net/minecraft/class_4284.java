// Stand-in for Minecraft's DataFixTypes (intermediary class_4284): only what the mod calls.
package net.minecraft;

/** Which data fixer upgrades a saved file; the stand-in has no older formats to upgrade. */
public enum class_4284 {
	field_19212
}
