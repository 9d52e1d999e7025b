// Stand-in for Minecraft's World (intermediary class_1937): only what the mod and the stand-in call.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/**
 * Blocks in a map (unset = air), block entities, entities, a seeded random, and one event list
 * that sounds, particles, explosions and breaking stages are appended to instead of being drawn.
 */
public abstract class class_1937 {
	/** Something the world showed or played: kind, id, position and count. */
	public record Event(String kind, String id, class_243 pos, int count) {
	}

	protected final MinecraftServer server;
	private final class_5321<class_1937> key;
	protected final Map<class_2338, class_2680> blocks;
	private final Map<class_2338, class_2586> blockEntities;
	protected final List<class_1297> entities;
	private final List<Event> events;
	public final class_5819 field_9229;
	private final class_8109 damageSources = new class_8109();

	protected class_1937(MinecraftServer server, class_5321<class_1937> key, long seed) {
		this.server = server;
		this.key = key;
		this.blocks = new HashMap<>();
		this.blockEntities = new HashMap<>();
		this.entities = new ArrayList<>();
		this.events = new ArrayList<>();
		this.field_9229 = new class_5819(seed);
	}

	/** A view of another world's blocks, entities and events (the client's copy of the server world). */
	protected class_1937(class_1937 shared) {
		this.server = shared.server;
		this.key = shared.key;
		this.blocks = shared.blocks;
		this.blockEntities = shared.blockEntities;
		this.entities = shared.entities;
		this.events = shared.events;
		this.field_9229 = shared.field_9229;
	}

	public abstract boolean method_8608();

	public abstract long method_75260();

	public MinecraftServer method_8503() {
		return server;
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	public class_8109 method_48963() {
		return damageSources;
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.air.method_9564());
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	/** Stand-in: every placed block. */
	public Map<class_2338, class_2680> blocks() {
		return blocks;
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (state.method_26215()) blocks.remove(pos);
		else blocks.put(pos, state);
		if (state.method_26204().hasBlockEntity) blockEntities.put(pos, new class_2586(pos));
		else blockEntities.remove(pos);
		return true;
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		return method_8501(pos, class_2246.air.method_9564());
	}

	public boolean method_30093(class_2338 pos, boolean drop, class_1297 breaker, int maxDepth) {
		class_2680 state = method_8320(pos);
		if (state.method_26215()) return false;
		record("break", state.toString(), class_243.method_24953(pos), 1);
		return method_8650(pos, false);
	}

	/** Records the crack stage (0-9, -1 clears) that an entity has left on a block. */
	public void method_8517(int entityId, class_2338 pos, int stage) {
		record("breaking", method_8320(pos).toString(), class_243.method_24953(pos), stage);
	}

	public boolean method_8649(class_1297 entity) {
		entities.add(entity);
		return true;
	}

	/** Stand-in: every entity in the world. */
	public List<class_1297> entities() {
		return entities;
	}

	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
		List<class_1297> found = new ArrayList<>();
		for (class_1297 e : entities) {
			if (e != except && !e.method_31481() && e.boundingBox().intersects(box) && predicate.test(e)) found.add(e);
		}
		return found;
	}

	/**
	 * Removes the non-air blocks within power blocks of the centre and damages the living entities
	 * within twice that, more the closer they are.
	 */
	public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
		class_243 c = new class_243(x, y, z);
		record("explosion", type.name(), c, Math.round(power));
		int r = (int) Math.ceil(power);
		for (class_2338 pos : class_2338.method_10097(class_2338.method_49638(c).method_10069(-r, -r, -r),
				class_2338.method_49638(c).method_10069(r, r, r))) {
			if (class_243.method_24953(pos).method_1022(c) <= power) method_8650(pos, false);
		}
		double reach = power * 2;
		for (class_1297 e : method_8333(null, new class_238(c, c).method_1014(reach), e -> e instanceof class_1309)) {
			double d = e.method_73189().method_1022(c);
			if (d > reach) continue;
			double impact = 1 - d / reach;
			e.field_6008 = 0;
			e.method_64397((class_3218) this, new class_1282("explosion", source), (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
		}
	}

	public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		record("sound", sound.id().toString(), class_243.method_24953(pos), 1);
	}

	public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category,
			float volume, float pitch) {
		record("sound", sound.id().toString(), new class_243(x, y, z), 1);
	}

	public void method_60511(class_1657 player, double x, double y, double z, class_6880<class_3414> sound,
			class_3419 category, float volume, float pitch) {
		method_43128(player, x, y, z, sound.comp_349(), category, volume, pitch);
	}

	/** Stand-in: appends to the event list. */
	public void record(String kind, String id, class_243 pos, int count) {
		events.add(new Event(kind, id, pos, count));
	}

	public List<Event> events() {
		return events;
	}

	/**
	 * Walks the blocks from start to end and returns the first block that stops the ray, with the
	 * face it entered through and the exact hit point, else a miss at the end.
	 */
	public class_3965 method_17742(class_3959 ctx) {
		class_243 a = ctx.start(), b = ctx.end();
		double[] p = {a.field_1352, a.field_1351, a.field_1350};
		double[] d = {b.field_1352 - p[0], b.field_1351 - p[1], b.field_1350 - p[2]};
		int[] cell = {(int) Math.floor(p[0]), (int) Math.floor(p[1]), (int) Math.floor(p[2])};
		int[] step = new int[3];
		double[] tMax = new double[3], tDelta = new double[3];
		for (int i = 0; i < 3; i++) {
			step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
			tDelta[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / d[i]);
			tMax[i] = step[i] == 0 ? Double.POSITIVE_INFINITY
				: ((step[i] > 0 ? cell[i] + 1 - p[i] : p[i] - cell[i]) * tDelta[i]);
		}
		double t = 0;
		int axis = -1;
		while (t <= 1) {
			class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
			class_2680 state = method_8320(pos);
			boolean stops = ctx.shape() == class_3959.class_3960.field_17558 ? state.method_26204().solid : !state.method_26215();
			if (stops) {
				class_2350 face = axis < 0 ? class_2350.UP : face(axis, step[axis]);
				double[] hit = {p[0] + d[0] * t, p[1] + d[1] * t, p[2] + d[2] * t};
				// Along the axis the ray entered by, the hit lies exactly on the face.
				if (axis >= 0) hit[axis] = step[axis] > 0 ? cell[axis] : cell[axis] + 1;
				return new class_3965(new class_243(hit[0], hit[1], hit[2]), face, pos, false);
			}
			axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
			t = tMax[axis];
			tMax[axis] += tDelta[axis];
			cell[axis] += step[axis];
		}
		return new class_3965(b, class_2350.UP, class_2338.method_49638(b), true);
	}

	/** The face a ray entered through when it stepped along an axis. */
	private static class_2350 face(int axis, int step) {
		return switch (axis) {
			case 0 -> step > 0 ? class_2350.WEST : class_2350.EAST;
			case 1 -> step > 0 ? class_2350.DOWN : class_2350.UP;
			default -> step > 0 ? class_2350.NORTH : class_2350.SOUTH;
		};
	}

	/** Stand-in: one tick of every entity; removed ones leave the world. */
	public void tickEntities() {
		for (class_1297 e : new ArrayList<>(entities)) {
			if (!e.method_31481()) e.tick();
		}
		entities.removeIf(class_1297::method_31481);
	}

	/** Kinds of explosion source (intermediary class_7867). */
	public enum class_7867 {
		field_40891
	}
}
