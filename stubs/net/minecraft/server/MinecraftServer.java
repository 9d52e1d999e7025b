// Stand-in for Minecraft's MinecraftServer: one overworld, its players, queued tasks and the tick.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
	private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final class_3324 players = new class_3324();
	private final class_3218 overworld;
	private boolean singleplayer = true;

	/** A server whose overworld keeps its saved states in worldDir/data. */
	public MinecraftServer(Path worldDir, long seed) {
		class_5321<class_1937> key = class_5321.method_29179(class_5321.ofRegistry(class_2960.parse("dimension")),
			class_2960.parse("overworld"));
		overworld = new class_3218(this, key, seed, worldDir.resolve("data"));
	}

	public class_3324 method_3760() {
		return players;
	}

	public boolean method_3724() {
		return singleplayer;
	}

	public void setSingleplayer(boolean singleplayer) {
		this.singleplayer = singleplayer;
	}

	public class_3218 method_30002() {
		return overworld;
	}

	/** Queues a task that runs at the start of the next tick. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** A player joins: it enters its world and the join event fires. */
	public void join(class_3222 player) {
		players.add(player);
		player.method_51469().method_8649(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, this);
	}

	/**
	 * One tick: queued tasks, time, each player's cooldowns and inventory ticks, entity movement,
	 * then the end-of-tick event.
	 */
	public void tick() {
		for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
		overworld.advanceTime();
		for (class_3222 player : players.all()) {
			player.method_7357().tick();
			for (int i = 0; i < player.method_31548().method_5439(); i++) {
				class_1799 stack = player.method_31548().method_5438(i);
				if (!stack.method_7960()) stack.method_7909().method_7888(stack, player.method_51469(), player, null);
			}
		}
		overworld.tickEntities();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
