// Stand-in for Minecraft's PersistentStateType (intermediary class_10741): only what the mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

/** A kind of persistent state: its file id, how to make a fresh one and how to save it. */
public record class_10741<T extends class_18>(String id, Supplier<T> create, Codec<T> codec, class_4284 fixType) {
}
