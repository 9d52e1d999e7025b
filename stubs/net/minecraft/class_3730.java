// Stand-in for Minecraft's SpawnReason (intermediary class_3730): the constant the mod uses.
package net.minecraft;

public enum class_3730 {
	field_16461
}
