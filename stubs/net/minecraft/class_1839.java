// Stand-in for Minecraft's UseAction (intermediary class_1839): the constant the mod uses, and none.
package net.minecraft;

public enum class_1839 {
	NONE, field_27079
}
