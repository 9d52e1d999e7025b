// Stand-in for Fabric API's ServerPlayConnectionEvents: fired when a player joins.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/**
 * Only JOIN exists in this stub; Fabric API also has INIT and DISCONNECT.
 */
public final class ServerPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>(ls -> (handler, sender, server) -> ls.forEach(l -> l.onPlayReady(handler, sender, server)));

	private ServerPlayConnectionEvents() {
	}

	public interface Join {
		void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server);
	}
}
