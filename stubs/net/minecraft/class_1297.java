// Stand-in for Minecraft's Entity (intermediary class_1297): only what the mod and the stand-in call.
package net.minecraft;

import java.util.UUID;

/** Position, look, velocity and a plain tick: move, fall unless no-gravity, stop on a solid block. */
public class class_1297 {
	private static int nextId = 1;

	public final class_1299<?> type;
	protected class_1937 world;
	private final int id = nextId++;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yaw, pitch;
	private class_243 velocity = class_243.field_1353;
	private boolean noGravity, removed, sneaking, onGround;
	private int fireTicks;
	public boolean field_64356;
	public int field_6008;
	public double field_6017;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1937 method_73183() {
		return world;
	}

	public int method_5628() {
		return id;
	}

	public UUID method_5667() {
		return uuid;
	}

	/** Stand-in: a player keeps the uuid of its profile from one start to the next. */
	public void setUuid(UUID uuid) {
		this.uuid = uuid;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public class_243 method_73189() {
		return new class_243(x, y, z);
	}

	public class_2338 method_24515() {
		return class_2338.method_49638(method_73189());
	}

	/** Stand-in: moves the entity. */
	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_24203(double x, double y, double z) {
		setPos(x, y, z);
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	/** The unit look vector: yaw 0 looks along +z, pitch 90 straight down. */
	public class_243 method_5828(float tickDelta) {
		// tickDelta is ignored here; Minecraft blends in the previous tick's rotation.
		double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
		return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}

	public float method_17682() {
		return type.height;
	}

	protected double eyeHeight() {
		return type.height * 0.85;
	}

	public class_243 method_33571() {
		return new class_243(x, y + eyeHeight(), z);
	}

	public class_243 method_5836(float tickDelta) {
		// tickDelta is ignored and this gives the current eye position; Minecraft interpolates
		// from the last tick's position.
		return method_33571();
	}

	/** Stand-in: the entity's box around its feet position. */
	public class_238 boundingBox() {
		double r = type.width / 2;
		return new class_238(x - r, y, z - r, x + r, y + type.height, z + r);
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18799(class_243 velocity) {
		this.velocity = velocity;
	}

	public void method_18800(double x, double y, double z) {
		method_18799(new class_243(x, y, z));
	}

	public void method_5762(double x, double y, double z) {
		method_18799(velocity.method_1031(x, y, z));
	}

	public void method_5875(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean hasNoGravity() {
		return noGravity;
	}

	public boolean method_5805() {
		return !removed;
	}

	public boolean method_31481() {
		return removed;
	}

	public void method_31472() {
		removed = true;
	}

	public boolean method_5863() {
		return false;
	}

	public boolean method_7325() {
		return false;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public void method_5639(float seconds) {
		fireTicks = Math.max(fireTicks, (int) (seconds * 20));
	}

	public int fireTicks() {
		return fireTicks;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		return false;
	}

	/** Stand-in: one game tick of plain physics. */
	public void tick() {
		if (fireTicks > 0) fireTicks--;
		if (field_6008 > 0) field_6008--;
		if (!noGravity) velocity = velocity.method_1031(0, -0.08, 0);
		double ny = y + velocity.field_1351;
		onGround = false;
		// Only falling is checked, in the one column under the new x and z; sideways or upward
		// moves pass through blocks, unlike Minecraft, which collides the whole box on each axis.
		if (velocity.field_1351 < 0) {
			int bx = (int) Math.floor(x + velocity.field_1352), bz = (int) Math.floor(z + velocity.field_1350);
			for (int by = (int) Math.floor(y - 1.0E-6); by >= (int) Math.floor(ny); by--) {
				if (world.method_8320(new class_2338(bx, by, bz)).method_26204().solid) {
					ny = by + 1;
					onGround = true;
					break;
				}
			}
		}
		setPos(x + velocity.field_1352, ny, z + velocity.field_1350);
		double friction = onGround ? 0.546 : 0.91;
		velocity = new class_243(velocity.field_1352 * friction, onGround ? 0 : velocity.field_1351 * 0.98,
			velocity.field_1350 * friction);
		if (Math.abs(velocity.field_1352) < 0.003 && Math.abs(velocity.field_1350) < 0.003 && onGround) velocity = class_243.field_1353;
	}

	@Override
	public String toString() {
		return type.id + "#" + id;
	}
}
