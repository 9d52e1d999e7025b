// Stand-in for Minecraft's Camera (intermediary class_4184): only the focused entity.
package net.minecraft;

public class class_4184 {
	private class_1297 focused;

	public class_1297 method_19331() {
		return focused;
	}

	/** Stand-in: makes the camera follow the given entity. */
	public void update(class_1297 focused) {
		this.focused = focused;
	}
}
