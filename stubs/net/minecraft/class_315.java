// Stand-in for Minecraft's GameOptions (intermediary class_315): only what the mod calls.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** The client's options: the vanilla keys the mod reads, HUD visibility, perspective and FOV. */
public class class_315 {
	private static final class_304.class_11900 GAMEPLAY =
			class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay"));
	private static final class_304.class_11900 INVENTORY =
			class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "inventory"));

	public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, GAMEPLAY);
	public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY);
	public final class_304 field_1822 = new class_304("key.inventory", class_3675.class_307.field_1668, GLFW.GLFW_KEY_E, INVENTORY);
	public boolean field_1842;
	public class_5498 perspective = class_5498.FIRST_PERSON;
	public int fov = 70;

	public class_5498 method_31044() {
		return perspective;
	}
}
