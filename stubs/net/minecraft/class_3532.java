// Stand-in for Minecraft's MathHelper (intermediary class_3532): the clamps the mod calls.
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	public static int method_15340(int v, int min, int max) {
		return Math.min(Math.max(v, min), max);
	}

	public static double method_15350(double v, double min, double max) {
		return v < min ? min : Math.min(v, max);
	}

	public static float method_15363(float v, float min, float max) {
		return v < min ? min : Math.min(v, max);
	}
}
