// Stand-in for Minecraft's CustomPayload (intermediary class_8710): only what the mod calls.
package net.minecraft;

/** A mod's packet, found by its type id. */
public interface class_8710 {
	class_9154<? extends class_8710> method_56479();

	/** A payload type's id (CustomPayload.Id). */
	record class_9154<T extends class_8710>(class_2960 id) {
	}
}
