// Stand-in for Minecraft's Uuids (intermediary class_4844): only what the mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.UUID;

public final class class_4844 {
	/** A UUID as its string form. */
	public static final Codec<UUID> field_41525 = Codec.fromFunctions(UUID::toString, d -> UUID.fromString((String) d));

	private class_4844() {
	}
}
