// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots (the first 9 the hotbar), 4 armour slots, then the off hand.
package net.minecraft;

public class class_1661 {
	public static final int MAIN_SIZE = 36;
	public static final int OFF_HAND = 40;
	private final class_1799[] slots = new class_1799[41];
	public int selected;

	public class_1661() {
		java.util.Arrays.fill(slots, class_1799.field_8037);
	}

	public int method_5439() {
		return slots.length;
	}

	public class_1799 method_5438(int slot) {
		return slots[slot];
	}

	/** Stand-in: puts a stack into a slot. */
	public void setStack(int slot, class_1799 stack) {
		slots[slot] = stack;
	}

	/**
	 * Merges the stack into matching main stacks, then fills empty main slots, taking what it places out of
	 * the given stack; true when any of it was placed (what did not fit stays in the stack).
	 */
	public boolean method_7394(class_1799 stack) {
		int count = stack.method_7947();
		for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
			class_1799 s = slots[i];
			if (s.canStackWith(stack)) {
				int n = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
				s.method_7939(s.method_7947() + n);
				stack.method_7934(n);
			}
		}
		for (int i = 0; i < MAIN_SIZE && !stack.method_7960(); i++) {
			if (slots[i].method_7960()) {
				slots[i] = stack.copy();
				int n = Math.min(stack.method_7947(), stack.method_7914());
				slots[i].method_7939(n);
				stack.method_7934(n);
			}
		}
		return stack.method_7947() < count;
	}
}
