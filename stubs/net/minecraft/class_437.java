// Stand-in for Minecraft's Screen (intermediary class_437): only what the mod calls.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** A full-window GUI screen. Defaults: Escape closes, clicks and the wheel are not handled. */
public abstract class class_437 {
	public final class_2561 field_22785;
	public class_310 field_22787;
	public int field_22789;
	public int field_22790;
	public class_327 field_22793;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/** Stand-in: the client shows this screen on a window of the given scaled size. */
	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		method_25426();
	}

	protected void method_25426() {
	}

	/** Dims what was drawn below the screen. */
	public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
		ctx.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
	}

	public boolean method_25402(class_11909 click, boolean doubled) {
		return false;
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) {
		return false;
	}

	public boolean method_25404(class_11908 key) {
		if (key.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
			method_25419();
			return true;
		}
		return false;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}
}
