// Stand-in for Minecraft's Registries (intermediary class_7923): only the registries the mod uses.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
	public static final class_2378<class_1792> field_41178 = new class_2378<>();
	public static final class_2378<class_1761> field_44687 = new class_2378<>();

	private class_7923() {
	}
}
