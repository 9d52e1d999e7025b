// Stand-in for Minecraft's Formatting (intermediary class_124): the constants the mod uses.
package net.minecraft;

/** Colours and styles; each constant is named after its field. */
public enum class_124 {
	field_1060, field_1061, field_1063, field_1065, field_1067, field_1075, field_1080
}
