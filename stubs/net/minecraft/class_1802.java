// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod names, each a plain item with the id of its field.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_27022 = register("field_27022");
	public static final class_1792 field_27063 = register("field_27063");
	public static final class_1792 field_8054 = register("field_8054");
	public static final class_1792 field_8113 = register("field_8113");
	public static final class_1792 field_8118 = register("field_8118");
	public static final class_1792 field_8141 = register("field_8141");
	public static final class_1792 field_8155 = register("field_8155");
	public static final class_1792 field_8191 = register("field_8191");
	public static final class_1792 field_8404 = register("field_8404");
	public static final class_1792 field_8477 = register("field_8477");
	public static final class_1792 field_8529 = register("field_8529");
	public static final class_1792 field_8600 = register("field_8600");
	public static final class_1792 field_8620 = register("field_8620");
	public static final class_1792 field_8634 = register("field_8634");
	public static final class_1792 field_8651 = register("field_8651");
	public static final class_1792 field_8675 = register("field_8675");
	public static final class_1792 field_8725 = register("field_8725");
	public static final class_1792 field_8745 = register("field_8745");
	public static final class_1792 field_8773 = register("field_8773");
	public static final class_1792 field_8777 = register("field_8777");
	public static final class_1792 field_8793 = register("field_8793");
	public static final class_1792 field_8842 = register("field_8842");
	public static final class_1792 field_8865 = register("field_8865");

	private class_1802() {
	}

	private static class_1792 register(String field) {
		// The id path is the field's own name, not the game's item id, and each item gets default
		// settings (64, common) whatever the game gives it.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", field));
		return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key)));
	}
}
