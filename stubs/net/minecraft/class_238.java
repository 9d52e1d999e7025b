// Stand-in for Minecraft's Box (intermediary class_238): only what the mod and the stand-in call.
package net.minecraft;

import java.util.Optional;

/** An axis-aligned box. */
public final class class_238 {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public class_238(class_243 a, class_243 b) {
		this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350);
	}

	public class_238 method_1014(double d) {
		return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
	}

	public boolean intersects(class_238 o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	/** Stand-in: where the segment from a to b first enters this box (a itself when it starts inside). */
	public Optional<class_243> raycast(class_243 a, class_243 b) {
		double[] from = {a.field_1352, a.field_1351, a.field_1350};
		double[] d = {b.field_1352 - a.field_1352, b.field_1351 - a.field_1351, b.field_1350 - a.field_1350};
		double[] min = {minX, minY, minZ};
		double[] max = {maxX, maxY, maxZ};
		double t0 = 0, t1 = 1;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-9) {
				if (from[i] < min[i] || from[i] > max[i]) return Optional.empty();
				continue;
			}
			double ta = (min[i] - from[i]) / d[i], tb = (max[i] - from[i]) / d[i];
			t0 = Math.max(t0, Math.min(ta, tb));
			t1 = Math.min(t1, Math.max(ta, tb));
			if (t0 > t1) return Optional.empty();
		}
		return Optional.of(new class_243(from[0] + d[0] * t0, from[1] + d[1] * t0, from[2] + d[2] * t0));
	}
}
