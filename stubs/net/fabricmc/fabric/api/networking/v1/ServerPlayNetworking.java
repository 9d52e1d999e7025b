// Stand-in for Fabric API's ServerPlayNetworking: only what the mod calls.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/** The server's receivers of client payloads, one per type. */
public final class ServerPlayNetworking {
	private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() {
	}

	/** The type must be registered first; false if it already has a receiver. */
	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		PayloadTypeRegistry.playC2S().codec(id);
		return RECEIVERS.putIfAbsent(id, handler) == null;
	}

	/** Stand-in: hands a payload that arrived from this player to the receiver of its type. */
	@SuppressWarnings("unchecked")
	public static void receive(class_8710 payload, class_3222 player) {
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
		if (handler == null) {
			throw new IllegalStateException("No server receiver for " + payload.method_56479().id());
		}
		handler.receive(payload, new Context(player.method_51469().method_8503(), player));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	/** Where a payload arrived: the server and the sending player. */
	public record Context(MinecraftServer server, class_3222 player) {
	}
}
