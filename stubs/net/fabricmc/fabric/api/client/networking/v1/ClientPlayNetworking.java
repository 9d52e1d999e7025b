// Stand-in for Fabric API's ClientPlayNetworking: only what the mod calls.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Sends payloads from the client's player to the server. */
public final class ClientPlayNetworking {
	private ClientPlayNetworking() {
	}

	/** Encodes the payload into bytes, decodes a copy and hands it to the server's receiver. */
	public static void send(class_8710 payload) {
		class_8710 received = throughBytes(payload.method_56479(), payload);
		class_746 player = class_310.method_1551().field_1724;
		if (player == null) {
			throw new IllegalStateException("No client player to send from");
		}
		ServerPlayNetworking.receive(received, player);
	}

	@SuppressWarnings("unchecked")
	private static <T extends class_8710> T throughBytes(class_8710.class_9154<T> id, class_8710 payload) {
		class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playC2S().codec(id);
		class_9129 buf = new class_9129();
		codec.encode(buf, (T) payload);
		T decoded = codec.decode(buf);
		if (buf.readableBytes() != 0) {
			throw new IllegalStateException("Payload " + id.id() + " left " + buf.readableBytes() + " bytes unread");
		}
		return decoded;
	}
}
