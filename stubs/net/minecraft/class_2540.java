// Stand-in for Minecraft's PacketByteBuf (intermediary class_2540): a growable byte buffer with the reads and writes the packet codecs need.
package net.minecraft;

import java.util.Arrays;

/** Bytes written at the end and read from the front. */
public class class_2540 {
	private byte[] bytes = new byte[16];
	private int size;
	private int readPos;

	/** Stand-in: appends one byte. */
	public void writeByte(int b) {
		if (size == bytes.length) {
			bytes = Arrays.copyOf(bytes, size * 2);
		}
		bytes[size++] = (byte) b;
	}

	/** Stand-in: the next unread byte. */
	public byte readByte() {
		if (readPos >= size) {
			throw new IndexOutOfBoundsException("No bytes left to read");
		}
		return bytes[readPos++];
	}

	/** Stand-in: bytes written but not yet read. */
	public int readableBytes() {
		return size - readPos;
	}

	/** Stand-in: 7 bits a byte, low first, the high bit set on all but the last. */
	public void writeVarLong(long v) {
		while ((v & ~0x7FL) != 0) {
			writeByte((int) (v & 0x7F) | 0x80);
			v >>>= 7;
		}
		writeByte((int) v);
	}

	/** Stand-in: reads what writeVarLong wrote (at most 10 bytes). */
	public long readVarLong() {
		long v = 0;
		for (int shift = 0; shift < 70; shift += 7) {
			byte b = readByte();
			v |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return v;
			}
		}
		throw new IllegalStateException("VarLong too long");
	}

	/** Stand-in: an int as a var-long of its 32 unsigned bits (at most 5 bytes). */
	public void writeVarInt(int v) {
		writeVarLong(Integer.toUnsignedLong(v));
	}

	/** Stand-in: reads what writeVarInt wrote. */
	public int readVarInt() {
		long v = readVarLong();
		if (v >>> 32 != 0) {
			throw new IllegalStateException("VarInt too big");
		}
		return (int) v;
	}

	/** Stand-in: the float's 4 IEEE bytes, high first. */
	public void writeFloat(float f) {
		int bits = Float.floatToIntBits(f);
		for (int shift = 24; shift >= 0; shift -= 8) {
			writeByte(bits >>> shift);
		}
	}

	/** Stand-in: reads what writeFloat wrote. */
	public float readFloat() {
		int bits = 0;
		for (int i = 0; i < 4; i++) {
			bits = bits << 8 | readByte() & 0xFF;
		}
		return Float.intBitsToFloat(bits);
	}
}
