// Stand-in for Minecraft's BlockPos (intermediary class_2338): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Integer block coordinates. */
public record class_2338(int method_10263, int method_10264, int method_10260) {
	public static class_2338 method_49638(class_243 v) {
		return new class_2338((int) Math.floor(v.field_1352), (int) Math.floor(v.field_1351), (int) Math.floor(v.field_1350));
	}

	/** Every position in the box between two corners, x fastest. */
	public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
		// Builds every position up front as its own object, unlike vanilla, which iterates lazily
		// over one reused mutable position.
		List<class_2338> all = new ArrayList<>();
		for (int y = Math.min(a.method_10264, b.method_10264); y <= Math.max(a.method_10264, b.method_10264); y++) {
			for (int z = Math.min(a.method_10260, b.method_10260); z <= Math.max(a.method_10260, b.method_10260); z++) {
				for (int x = Math.min(a.method_10263, b.method_10263); x <= Math.max(a.method_10263, b.method_10263); x++) {
					all.add(new class_2338(x, y, z));
				}
			}
		}
		return all;
	}

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(method_10263 + dx, method_10264 + dy, method_10260 + dz);
	}

	public class_2338 method_10093(class_2350 side) {
		return method_10069(side.dx, side.dy, side.dz);
	}

	public class_2338 method_10062() {
		return this;
	}

	@Override
	public String toString() {
		return method_10263 + " " + method_10264 + " " + method_10260;
	}
}
