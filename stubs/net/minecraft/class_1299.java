// Stand-in for Minecraft's EntityType (intermediary class_1299): the lightning the mod makes, and the kinds the stand-in spawns.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", 0, 0, class_1538::new);
	public static final class_1299<class_1309> ZOMBIE = new class_1299<>("zombie", 0.6f, 1.95f, class_1309::new);
	public static final class_1299<class_1657> PLAYER = new class_1299<>("player", 0.6f, 1.8f, null);
	public static final class_1299<class_1540> FALLING_BLOCK = new class_1299<>("falling_block", 0.98f, 0.98f, null);
	public static final class_1299<class_1542> ITEM = new class_1299<>("item", 0.25f, 0.25f, null);

	public final String id;
	public final float width;
	public final float height;
	private final BiFunction<class_1299<T>, class_1937, T> factory;

	private class_1299(String id, float width, float height, BiFunction<class_1299<T>, class_1937, T> factory) {
		this.id = id;
		this.width = width;
		this.height = height;
		this.factory = factory;
	}

	public T method_5883(class_1937 world, class_3730 reason) {
		// Throws for player, falling block and item (no factory here); the game creates the last
		// two.
		return factory.apply(this, world);
	}
}
