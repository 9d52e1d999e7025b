// Stand-in for Minecraft's DamageSources (intermediary class_8109): the source the mod asks for.
package net.minecraft;

public final class class_8109 {
	public class_1282 method_48802(class_1657 player) {
		return new class_1282("player", player);
	}
}
