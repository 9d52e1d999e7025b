// Stand-in for Minecraft's LightningEntity (intermediary class_1538): a plain entity where it strikes.
package net.minecraft;

public class class_1538 extends class_1297 {
	public class_1538(class_1299<?> type, class_1937 world) {
		super(type, world);
		method_5875(true);
	}
}
