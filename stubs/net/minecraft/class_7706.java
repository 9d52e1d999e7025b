// Stand-in for Minecraft's ItemGroups (intermediary class_7706): the two vanilla tabs the mod adds to, empty until it does.
package net.minecraft;

public final class class_7706 {
	public static final class_5321<class_1761> field_40202 = vanilla("field_40202");
	public static final class_5321<class_1761> field_41060 = vanilla("field_41060");

	private class_7706() {
	}

	private static class_5321<class_1761> vanilla(String field) {
		class_5321<class_1761> key = class_5321.method_29179(class_1761.REGISTRY, class_2960.method_60655("minecraft", field));
		class_2378.method_39197(class_7923.field_44687, key, new class_1761.class_7913()
			.method_47321(class_2561.method_43471("itemGroup.minecraft." + field)).method_47324());
		return key;
	}
}
