// Stand-in for Minecraft's PacketCodecs (intermediary class_9135): only what the mod calls.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Codecs of plain values. */
public interface class_9135 {
	class_9139<class_2540, Byte> field_48548 = of((buf, b) -> buf.writeByte(b), class_2540::readByte);
	class_9139<class_2540, Integer> field_48550 = of(class_2540::writeVarInt, class_2540::readVarInt);
	class_9139<class_2540, Long> field_48551 = of(class_2540::writeVarLong, class_2540::readVarLong);
	class_9139<class_2540, Float> field_48552 = of(class_2540::writeFloat, class_2540::readFloat);

	private static <V> class_9139<class_2540, V> of(BiConsumer<class_2540, V> writer, Function<class_2540, V> reader) {
		return new class_9139<>() {
			@Override
			public V decode(class_2540 buf) {
				return reader.apply(buf);
			}

			@Override
			public void encode(class_2540 buf, V value) {
				writer.accept(buf, value);
			}
		};
	}
}
