// Stand-in for Minecraft's SoundCategory (intermediary class_3419): the constants the mod uses.
package net.minecraft;

public enum class_3419 {
	field_15245, field_15248
}
