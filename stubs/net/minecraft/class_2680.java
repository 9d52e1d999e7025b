// Stand-in for Minecraft's BlockState (intermediary class_2680): only what the mod calls.
package net.minecraft;

public final class class_2680 {
	private static final class_2498 SOUNDS = new class_2498(
		new class_3414(class_2960.method_60655("minecraft", "block.break")),
		new class_3414(class_2960.method_60655("minecraft", "block.place")));
	private final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_26215() {
		return block == class_2246.air;
	}

	public class_2498 method_26231() {
		return SOUNDS;
	}

	/** A block stands anywhere but in another solid block. */
	public boolean method_26184(class_1937 world, class_2338 pos) {
		return !world.method_8320(pos).method_26204().solid;
	}

	@Override
	public String toString() {
		return block.toString();
	}
}
