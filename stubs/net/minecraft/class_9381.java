// Stand-in for Minecraft's EntityEffectParticleEffect (intermediary class_9381).
package net.minecraft;

public record class_9381(class_2396 type, int color) implements class_2394 {
	public static class_9381 method_58256(class_2396 type, int color) {
		return new class_9381(type, color);
	}

	@Override
	public class_2960 particleId() {
		return type.particleId();
	}
}
