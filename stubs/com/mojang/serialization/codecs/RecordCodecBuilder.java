// Stand-in for DataFixerUpper's RecordCodecBuilder: only the one-field record codec the mod builds.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** One field of a record O: how it is stored and how it is taken from the record. */
public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	private final Function<O, F> getter;

	/** Stand-in: made by MapCodec.forGetter. */
	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}

	/** A codec writing a record as a map of its fields and reading it back through its constructor. */
	@SuppressWarnings("unchecked")
	public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) {
		MapCodec<O> fields = builder.apply(new Instance<>());
		return Codec.fromFunctions(o -> {
			Map<String, Object> map = new LinkedHashMap<>();
			fields.write(o, map);
			return map;
		}, d -> fields.read((Map<String, Object>) d));
	}

	/** Collects the record's fields. */
	public static final class Instance<O> {
		private Instance() {
		}

		public <F1> Group1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
			return new Group1<>(f1);
		}
	}

	/** A record of one field. */
	public static final class Group1<O, F1> {
		private final RecordCodecBuilder<O, F1> f1;

		private Group1(RecordCodecBuilder<O, F1> f1) {
			this.f1 = f1;
		}

		/** The record's fields, read back through the constructor. */
		public MapCodec<O> apply(Instance<O> inst, Function<? super F1, ? extends O> ctor) {
			return new MapCodec<>() {
				@Override
				public void write(O value, Map<String, Object> map) {
					f1.field.write(f1.getter.apply(value), map);
				}

				@Override
				public O read(Map<String, Object> map) {
					return ctor.apply(f1.field.read(map));
				}
			};
		}
	}
}
