// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): only what the mod calls.
package net.minecraft;

import java.util.Set;

public class class_3222 extends class_1657 {
	public class_3222(class_3218 world) {
		super(world);
	}

	public class_3218 method_51469() {
		return (class_3218) world;
	}

	public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch,
			boolean resetCamera) {
		this.world = world;
		setPos(x, y, z);
		setYaw(yaw);
		setPitch(pitch);
		return true;
	}
}
