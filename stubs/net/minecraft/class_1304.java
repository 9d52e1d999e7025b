// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): a parameter type only; inventory ticks pass null.
package net.minecraft;

public enum class_1304 {
}
