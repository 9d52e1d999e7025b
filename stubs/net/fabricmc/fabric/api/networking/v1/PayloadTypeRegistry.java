// Stand-in for Fabric API's PayloadTypeRegistry: only what the mod calls.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The codec of each payload type the client may send. */
public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();

	private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

	private PayloadTypeRegistry() {
	}

	/** Client-to-server payloads in play. */
	public static PayloadTypeRegistry playC2S() {
		return C2S;
	}

	/** Registering a type twice throws. */
	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
		if (codecs.putIfAbsent(id, codec) != null) {
			throw new IllegalArgumentException("Payload type " + id.id() + " is already registered");
		}
	}

	/** Stand-in: the codec registered for the type; an unregistered type throws. */
	@SuppressWarnings("unchecked")
	public <T extends class_8710> class_9139<? super class_9129, T> codec(class_8710.class_9154<T> id) {
		class_9139<? super class_9129, ?> codec = codecs.get(id);
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + id.id() + " is not registered");
		}
		return (class_9139<? super class_9129, T>) codec;
	}
}
