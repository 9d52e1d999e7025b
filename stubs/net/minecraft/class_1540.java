// Stand-in for Minecraft's FallingBlockEntity (intermediary class_1540): a block on the move.
package net.minecraft;

/** Carries a block state; when it lands it becomes a block again. */
public class class_1540 extends class_1297 {
	private final class_2680 state;
	public int field_7192;

	private class_1540(class_1937 world, class_2680 state) {
		super(class_1299.FALLING_BLOCK, world);
		this.state = state;
	}

	/** Takes the block out of the world and spawns it as a falling block in its place. */
	public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
		class_1540 e = new class_1540(world, state);
		e.setPos(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
		world.method_8501(pos, class_2246.air.method_9564());
		world.method_8649(e);
		return e;
	}

	public class_2680 method_6962() {
		return state;
	}

	@Override
	public boolean method_5863() {
		return !method_31481();
	}

	@Override
	public void tick() {
		super.tick();
		field_7192++;
		class_2338 pos = method_24515();
		if (isOnGround() && world.method_8320(pos).method_26215()) {
			world.method_8501(pos, state);
			method_31472();
		} else if (isOnGround() || field_7192 > 600) {
			method_31472();
		}
	}

	@Override
	public String toString() {
		return super.toString() + " (" + state + ")";
	}
}
