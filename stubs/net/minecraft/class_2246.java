// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod names, plus air, stone and chest for the stand-in.
package net.minecraft;

/** Each constant is a plain block with the id of its field; fire (field_10036) has no collision. */
public final class class_2246 {
	/**
	 * Each id here is minecraft: plus the field's own name, unlike vanilla, whose blocks carry
	 * their registry names, so printed or compared ids show the field names.
	 */
	public static final class_2248 air = new class_2248("air", false, false);
	public static final class_2248 stone = new class_2248("stone", true, false);
	public static final class_2248 chest = new class_2248("chest", true, true);
	public static final class_2248 field_10036 = new class_2248("field_10036", false, false);
	public static final class_2248 field_10027 = new class_2248("field_10027", true, false);
	public static final class_2248 field_10201 = new class_2248("field_10201", true, false);
	public static final class_2248 field_10263 = new class_2248("field_10263", true, false);
	public static final class_2248 field_10369 = new class_2248("field_10369", true, false);
	public static final class_2248 field_10395 = new class_2248("field_10395", true, false);
	public static final class_2248 field_10398 = new class_2248("field_10398", true, false);
	public static final class_2248 field_10442 = new class_2248("field_10442", true, false);
	public static final class_2248 field_10465 = new class_2248("field_10465", true, false);
	public static final class_2248 field_10499 = new class_2248("field_10499", true, false);
	public static final class_2248 field_10525 = new class_2248("field_10525", true, false);
	public static final class_2248 field_10540 = new class_2248("field_10540", true, false);
	public static final class_2248 field_10613 = new class_2248("field_10613", true, false);
	public static final class_2248 field_16540 = new class_2248("field_16540", true, false);
	public static final class_2248 field_22108 = new class_2248("field_22108", true, false);
	public static final class_2248 field_22109 = new class_2248("field_22109", true, false);
	public static final class_2248 field_22423 = new class_2248("field_22423", true, false);
	public static final class_2248 field_23152 = new class_2248("field_23152", true, false);
	public static final class_2248 field_29029 = new class_2248("field_29029", true, false);
	public static final class_2248 field_31037 = new class_2248("field_31037", true, false);
	public static final class_2248 field_38420 = new class_2248("field_38420", true, false);
	public static final class_2248 field_9987 = new class_2248("field_9987", true, false);

	private class_2246() {
	}
}
