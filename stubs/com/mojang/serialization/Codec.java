// Stand-in for DataFixerUpper's Codec: only what the mod calls, over plain JSON-able data.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Turns a value into plain data (Number, String, Boolean, List, Map of String keys) and back. */
public interface Codec<A> {
	/** Reads any Number (gson gives Long or Double). */
	Codec<Integer> INT = fromFunctions(v -> v, d -> ((Number) d).intValue());
	Codec<Long> LONG = fromFunctions(v -> v, d -> ((Number) d).longValue());

	/** Stand-in: the value as plain data. */
	Object write(A value);

	/** Stand-in: the value back from plain data. */
	A read(Object data);

	/** Stand-in: a codec from its two directions. */
	static <A> Codec<A> fromFunctions(Function<? super A, ?> writer, Function<Object, ? extends A> reader) {
		return new Codec<>() {
			@Override
			public Object write(A value) {
				return writer.apply(value);
			}

			@Override
			public A read(Object data) {
				return reader.apply(data);
			}
		};
	}

	default Codec<List<A>> listOf() {
		return fromFunctions(list -> list.stream().map(this::write).toList(),
			d -> ((List<?>) d).stream().map(this::read).toList());
	}

	/** A named map entry; a missing entry reads as the default. */
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		Codec<A> codec = this;
		return new MapCodec<>() {
			@Override
			public void write(A value, Map<String, Object> map) {
				map.put(name, codec.write(value));
			}

			@Override
			public A read(Map<String, Object> map) {
				return map.containsKey(name) ? codec.read(map.get(name)) : defaultValue;
			}
		};
	}
}
