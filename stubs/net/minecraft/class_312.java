// Stand-in for Minecraft's Mouse (intermediary class_312): look deltas and the wheel, through the mixins.
package net.minecraft;

import standin.Mixins;

public class class_312 {
	private double field_1789;
	private double field_1787;
	/** Cursor position on the scaled window. */
	public double x, y;

	/** Turns the client player by the pending look deltas, then clears them. */
	public void method_1606(double timeDelta) {
		Mixins.run(this, "method_1606", new Object[] {timeDelta}, () -> {
			class_746 player = class_310.method_1551().field_1724;
			if (player != null) {
				player.setYaw(player.method_36454() + (float) (field_1789 * 0.15));
				player.setPitch(Math.max(-90f, Math.min(90f, player.method_36455() + (float) (field_1787 * 0.15))));
			}
			field_1789 = 0;
			field_1787 = 0;
		});
	}

	/** The wheel: to the open screen, else one hotbar slot per event (up = previous slot). */
	public void method_1598(long window, double h, double v) {
		Mixins.run(this, "method_1598", new Object[] {window, h, v}, () -> {
			class_310 client = class_310.method_1551();
			if (client.field_1755 != null) {
				client.field_1755.method_25401(x, y, h, v);
			} else if (client.field_1724 != null && v != 0) {
				class_1661 inventory = client.field_1724.method_31548();
				inventory.selected = Math.floorMod(inventory.selected - (int) Math.signum(v), 9);
			}
		});
	}

	/** Stand-in: mouse movement by (dx, dy), then the look update. */
	public void look(double dx, double dy) {
		field_1789 += dx;
		field_1787 += dy;
		method_1606(0);
	}
}
