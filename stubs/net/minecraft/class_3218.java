// Stand-in for Minecraft's ServerWorld (intermediary class_3218): the server's world, with its time and saved states.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final class_26 states;
	private long time;

	public class_3218(MinecraftServer server, class_5321<class_1937> key, long seed, java.nio.file.Path dataDir) {
		super(server, key, seed);
		this.states = new class_26(dataDir);
	}

	@Override
	public boolean method_8608() {
		return false;
	}

	@Override
	public long method_75260() {
		return time;
	}

	/** Stand-in: the clock moves on one tick. */
	public void advanceTime() {
		time++;
	}

	public class_26 method_17983() {
		return states;
	}

	public void method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz,
			double speed) {
		record("particle", particle.particleId().toString(), new class_243(x, y, z), count);
	}
}
