// Stand-in for Minecraft's RenderPipelines (intermediary class_10799): only what the mod calls.
package net.minecraft;

/** Render pipelines: the stand-in paints every pipeline alike, so one is a plain object. */
public final class class_10799 {
	public static final class_10799 field_56883 = new class_10799();

	private class_10799() {
	}
}
