// Stand-in for Fabric API's ServerTickEvents: the end-of-tick event the mod hooks.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
	public static final Event<EndTick> END_SERVER_TICK = new Event<>(ls -> server -> ls.forEach(l -> l.onEndTick(server)));

	private ServerTickEvents() {
	}

	public interface EndTick {
		void onEndTick(MinecraftServer server);
	}
}
