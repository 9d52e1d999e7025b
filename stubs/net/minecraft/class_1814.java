// Stand-in for Minecraft's Rarity (intermediary class_1814): the constants the mod uses.
package net.minecraft;

public enum class_1814 {
	COMMON, field_8903, field_8904, field_8907
}
