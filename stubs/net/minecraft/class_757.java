// Stand-in for Minecraft's GameRenderer (intermediary class_757): only the FOV the mod's mixin changes.
package net.minecraft;

import standin.Mixins;

public class class_757 {
	/** The field of view: the options' fov, then the mixins' changes. */
	public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
		return Mixins.call(this, "method_3196", new Object[] {camera, tickDelta, changingFov},
				() -> (float) class_310.method_1551().field_1690.fov);
	}
}
