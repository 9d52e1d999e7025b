// Stand-in for Minecraft's Random (intermediary class_5819): a seeded random.
package net.minecraft;

public final class class_5819 {
	private final java.util.Random random;

	public class_5819(long seed) {
		random = new java.util.Random(seed);
	}

	public double method_43058() {
		return random.nextDouble();
	}
}
