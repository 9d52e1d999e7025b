// Stand-in for Minecraft's Vec3d (intermediary class_243): only what the mod calls.
package net.minecraft;

public final class class_243 {
	public static final class_243 field_1353 = new class_243(0, 0, 0);

	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public static class_243 method_24953(class_2338 pos) {
		return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
	}

	public static class_243 method_24955(class_2338 pos) {
		return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
	}

	public class_243 method_1019(class_243 o) {
		return method_1031(o.field_1352, o.field_1351, o.field_1350);
	}

	public class_243 method_1031(double x, double y, double z) {
		return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
	}

	public class_243 method_1020(class_243 o) {
		return method_1031(-o.field_1352, -o.field_1351, -o.field_1350);
	}

	public class_243 method_1021(double f) {
		return new class_243(field_1352 * f, field_1351 * f, field_1350 * f);
	}

	public double method_1025(class_243 o) {
		double dx = o.field_1352 - field_1352, dy = o.field_1351 - field_1351, dz = o.field_1350 - field_1350;
		return dx * dx + dy * dy + dz * dz;
	}

	public double method_1022(class_243 o) {
		return Math.sqrt(method_1025(o));
	}

	public double method_1033() {
		return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
	}

	/** A zero-length vector stays zero. */
	public class_243 method_1029() {
		double l = method_1033();
		return l < 1.0E-5 ? field_1353 : method_1021(1 / l);
	}

	public class_243 method_1036(class_243 o) {
		return new class_243(field_1351 * o.field_1350 - field_1350 * o.field_1351,
			field_1350 * o.field_1352 - field_1352 * o.field_1350,
			field_1352 * o.field_1351 - field_1351 * o.field_1352);
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, so 0.0 equals -0.0 and NaN never equals itself, unlike vanilla, which
		// compares each coordinate with Double.compare.
		return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350);
	}

	@Override
	public String toString() {
		// Rounds each coordinate to two decimals, unlike vanilla, which prints the full double
		// values.
		return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350);
	}
}
