// Stand-in for Minecraft's PersistentState (intermediary class_18): only what the mod calls.
package net.minecraft;

/** Data kept with a world and saved through its type's codec (see class_26). */
public abstract class class_18 {
	private boolean dirty;

	/** Marks the state as changed. */
	public void method_80() {
		dirty = true;
	}

	/** Stand-in: whether method_80 was called. */
	public boolean isDirty() {
		return dirty;
	}
}
