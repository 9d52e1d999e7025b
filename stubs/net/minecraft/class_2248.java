// Stand-in for Minecraft's Block (intermediary class_2248): only what the mod calls.
package net.minecraft;

/** A block kind with one state; solid blocks stop entities and block raycasts. */
public final class class_2248 {
	public final class_2960 id;
	public final boolean solid;
	public final boolean hasBlockEntity;
	private final class_2680 state = new class_2680(this);

	class_2248(String field, boolean solid, boolean hasBlockEntity) {
		this.id = class_2960.method_60655("minecraft", field);
		this.solid = solid;
		this.hasBlockEntity = hasBlockEntity;
	}

	public class_2680 method_9564() {
		return state;
	}

	public class_5250 method_9518() {
		return class_2561.method_43471("block." + id.namespace() + "." + id.path());
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
