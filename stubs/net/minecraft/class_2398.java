// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the particles the mod spawns, each with the id of its field.
package net.minecraft;

public final class class_2398 {
	/**
	 * Each particle id here is minecraft: plus the field's own name, unlike vanilla, where it is
	 * the registered name.
	 */
	public static final class_2396 field_11204 = new class_2396(class_2960.method_60655("minecraft", "field_11204"));
	public static final class_2396 field_11205 = new class_2396(class_2960.method_60655("minecraft", "field_11205"));
	public static final class_2396 field_11207 = new class_2396(class_2960.method_60655("minecraft", "field_11207"));
	public static final class_2396 field_11208 = new class_2396(class_2960.method_60655("minecraft", "field_11208"));
	public static final class_2396 field_11209 = new class_2396(class_2960.method_60655("minecraft", "field_11209"));
	public static final class_2396 field_11214 = new class_2396(class_2960.method_60655("minecraft", "field_11214"));
	public static final class_2396 field_11217 = new class_2396(class_2960.method_60655("minecraft", "field_11217"));
	public static final class_2396 field_11221 = new class_2396(class_2960.method_60655("minecraft", "field_11221"));
	public static final class_2396 field_11236 = new class_2396(class_2960.method_60655("minecraft", "field_11236"));
	public static final class_2396 field_11237 = new class_2396(class_2960.method_60655("minecraft", "field_11237"));
	public static final class_2396 field_11240 = new class_2396(class_2960.method_60655("minecraft", "field_11240"));
	public static final class_2396 field_11248 = new class_2396(class_2960.method_60655("minecraft", "field_11248"));
	public static final class_2396 field_11251 = new class_2396(class_2960.method_60655("minecraft", "field_11251"));
	public static final class_2396 field_17909 = new class_2396(class_2960.method_60655("minecraft", "field_17909"));
	public static final class_2396 field_29644 = new class_2396(class_2960.method_60655("minecraft", "field_29644"));

	private class_2398() {
	}
}
