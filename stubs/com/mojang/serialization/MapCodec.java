// Stand-in for DataFixerUpper's MapCodec: only what the mod calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

/** Stores a value as entries of a map (one field of a record codec). */
public interface MapCodec<A> {
	/** Stand-in: puts the value's entries into the map. */
	void write(A value, Map<String, Object> map);

	/** Stand-in: reads the value from the map's entries. */
	A read(Map<String, Object> map);

	/** This field of a record O, taken from the record by the getter. */
	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}
}
