// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779): only what the mod calls.
package net.minecraft;

/** The frame's partial-tick fraction. */
public class class_9779 {
	private final float tickDelta;

	public class_9779(float tickDelta) {
		this.tickDelta = tickDelta;
	}

	public float method_60637(boolean ignoreFreeze) {
		return tickDelta;
	}
}
