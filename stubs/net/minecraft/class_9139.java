// Stand-in for Minecraft's PacketCodec (intermediary class_9139): only what the mod calls.
package net.minecraft;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

/** Writes a V into a buffer B and reads one back. */
public interface class_9139<B, V> {
	/** Stand-in: reads a value from the buffer. */
	V decode(B buf);

	/** Stand-in: writes the value into the buffer. */
	void encode(B buf, V value);

	/** Always the one value; no bytes. */
	static <B, V> class_9139<B, V> method_56431(V value) {
		return new class_9139<>() {
			@Override
			public V decode(B buf) {
				return value;
			}

			@Override
			public void encode(B buf, V v) {
				if (!Objects.equals(v, value)) {
					throw new IllegalStateException("Unit codec for " + value + " cannot encode " + v);
				}
			}
		};
	}

	/** A value of one field, written by its codec. */
	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<? super C, T1> f1,
			Function<? super T1, ? extends C> ctor) {
		return new class_9139<>() {
			@Override
			public C decode(B buf) {
				return ctor.apply(c1.decode(buf));
			}

			@Override
			public void encode(B buf, C value) {
				c1.encode(buf, f1.apply(value));
			}
		};
	}

	/** A value of two fields, written in this order. */
	static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<? super C, T1> f1,
			class_9139<? super B, T2> c2, Function<? super C, T2> f2,
			BiFunction<? super T1, ? super T2, ? extends C> ctor) {
		return new class_9139<>() {
			@Override
			public C decode(B buf) {
				T1 v1 = c1.decode(buf);
				return ctor.apply(v1, c2.decode(buf));
			}

			@Override
			public void encode(B buf, C value) {
				c1.encode(buf, f1.apply(value));
				c2.encode(buf, f2.apply(value));
			}
		};
	}
}
