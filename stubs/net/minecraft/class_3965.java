// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): only what the mod calls.
package net.minecraft;

public final class class_3965 extends class_239 {
	private final class_2338 pos;
	private final class_2350 side;
	private final boolean miss;

	/**
	 * The last argument here marks a miss; in Minecraft it means the hit began inside the block.
	 */
	public class_3965(class_243 hit, class_2350 side, class_2338 pos, boolean miss) {
		super(hit);
		this.pos = pos;
		this.side = side;
		this.miss = miss;
	}

	@Override
	public class_240 method_17783() {
		return miss ? class_240.field_1333 : class_240.field_1332;
	}

	public class_2338 method_17777() {
		return pos;
	}

	public class_2350 method_17780() {
		return side;
	}

	@Override
	public String toString() {
		return miss ? "miss at " + method_17784() : "block " + pos + " face " + side + " at " + method_17784();
	}
}
