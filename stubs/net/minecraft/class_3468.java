// Stand-in for Minecraft's Stats (intermediary class_3468): the stat type the mod counts.
package net.minecraft;

public final class class_3468 {
	public static final class_3448<class_1792> field_15372 = new class_3448<>("used");

	private class_3468() {
	}
}
