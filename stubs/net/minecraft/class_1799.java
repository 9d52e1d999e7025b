// Stand-in for Minecraft's ItemStack (intermediary class_1799): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An item, a count and a map of components. A stack of count 0 is empty. */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);

	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1792 method_7909() {
		// Gives null for an empty stack, where the game's method returns the air item.
		return method_7960() ? null : item;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		if (this != field_8037) this.count = count;
	}

	public void method_7934(int amount) {
		method_7939(count - amount);
	}

	public int method_7914() {
		return method_7960() ? 64 : item.maxCount();
	}

	public boolean method_31574(class_1792 item) {
		return !method_7960() && this.item == item;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<? extends T> type) {
		// Only components set on this stack; the game's stacks also fall back to their item's
		// defaults.
		return (T) components.get(type);
	}

	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		T value = method_58694(type);
		return value == null ? fallback : value;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57381(class_9331<? extends T> type) {
		return (T) components.remove(type);
	}

	public class_2561 method_7964() {
		return method_7960() ? class_2561.method_43470("Air") : item.method_63680();
	}

	public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
		List<class_2561> lines = new ArrayList<>();
		// Only the name and the item's own lines; the game's tooltip also adds lines for
		// components.
		lines.add(method_7964());
		if (!method_7960()) item.method_67187(this, context, class_10712.DEFAULT, lines::add, type);
		return lines;
	}

	/** Stand-in: a separate stack with the same item, count and components. */
	public class_1799 copy() {
		class_1799 copy = new class_1799(item, count);
		copy.components.putAll(components);
		return copy;
	}

	/** Stand-in: whether two stacks could merge (same item and components). */
	public boolean canStackWith(class_1799 other) {
		return !method_7960() && item == other.item && components.equals(other.components);
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : method_7947() + " " + item + (components.isEmpty() ? "" : " " + components);
	}
}
