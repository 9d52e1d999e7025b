// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the sounds the mod plays, each with the id of its field.
package net.minecraft;

/**
 * Each id's path here is the field's own name, unlike Minecraft, whose sound ids are dotted names
 * of the sound, so anything that compares or shows these ids sees the field names instead.
 */
public final class class_3417 {
	public static final class_3414 field_14703 = new class_3414(class_2960.method_60655("minecraft", "field_14703"));
	public static final class_3414 field_14770 = new class_3414(class_2960.method_60655("minecraft", "field_14770"));
	public static final class_3414 field_14865 = new class_3414(class_2960.method_60655("minecraft", "field_14865"));
	public static final class_3414 field_14879 = new class_3414(class_2960.method_60655("minecraft", "field_14879"));
	public static final class_3414 field_14891 = new class_3414(class_2960.method_60655("minecraft", "field_14891"));
	public static final class_3414 field_14962 = new class_3414(class_2960.method_60655("minecraft", "field_14962"));
	public static final class_3414 field_15013 = new class_3414(class_2960.method_60655("minecraft", "field_15013"));
	public static final class_3414 field_15016 = new class_3414(class_2960.method_60655("minecraft", "field_15016"));
	public static final class_3414 field_15224 = new class_3414(class_2960.method_60655("minecraft", "field_15224"));
	public static final class_3414 field_15228 = new class_3414(class_2960.method_60655("minecraft", "field_15228"));
	public static final class_3414 field_17481 = new class_3414(class_2960.method_60655("minecraft", "field_17481"));
	public static final class_3414 field_19344 = new class_3414(class_2960.method_60655("minecraft", "field_19344"));
	public static final class_3414 field_38830 = new class_3414(class_2960.method_60655("minecraft", "field_38830"));
	public static final class_6880<class_3414> field_14581 = new class_6880<>(new class_3414(class_2960.method_60655("minecraft", "field_14581")));
	public static final class_6880<class_3414> field_14626 = new class_6880<>(new class_3414(class_2960.method_60655("minecraft", "field_14626")));
	public static final class_6880<class_3414> field_14765 = new class_6880<>(new class_3414(class_2960.method_60655("minecraft", "field_14765")));
	public static final class_6880<class_3414> field_15015 = new class_6880<>(new class_3414(class_2960.method_60655("minecraft", "field_15015")));
	public static final class_6880<class_3414> field_15152 = new class_6880<>(new class_3414(class_2960.method_60655("minecraft", "field_15152")));

	private class_3417() {
	}
}
