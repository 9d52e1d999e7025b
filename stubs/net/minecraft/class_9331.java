// Stand-in for Minecraft's ComponentType (intermediary class_9331): only what the mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

/** A kind of data a stack can carry, with its save codec and network codec. */
public final class class_9331<T> {
	public final Codec<T> codec;
	public final class_9139<? super class_9129, T> packetCodec;

	private class_9331(Codec<T> codec, class_9139<? super class_9129, T> packetCodec) {
		this.codec = codec;
		this.packetCodec = packetCodec;
	}

	public static <T> class_9332<T> method_57873() {
		return new class_9332<>();
	}

	@Override
	public String toString() {
		class_2960 id = class_7923.field_49658.getId(this);
		return id == null ? "unregistered component" : id.toString();
	}

	/** Builder (intermediary class_9332). */
	public static final class class_9332<T> {
		private Codec<T> codec;
		private class_9139<? super class_9129, T> packetCodec;

		public class_9332<T> method_57881(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
			this.packetCodec = packetCodec;
			return this;
		}

		public class_9331<T> method_57880() {
			return new class_9331<>(codec, packetCodec);
		}
	}
}
