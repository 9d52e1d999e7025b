// Stand-in for Minecraft's Item (intermediary class_1792): only what the mod calls.
package net.minecraft;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

/** An item kind; it knows its id from the settings' registry key. */
public class class_1792 {
	private final class_5321<class_1792> key;
	private final int maxCount;
	private final class_1814 rarity;

	public class_1792(class_1793 settings) {
		if (settings.key == null) throw new IllegalStateException("Item id not set");
		this.key = settings.key;
		this.maxCount = settings.maxCount;
		this.rarity = settings.rarity;
	}

	public class_2960 id() {
		return key.value();
	}

	public int maxCount() {
		return maxCount;
	}

	public class_1814 rarity() {
		return rarity;
	}

	public class_2561 method_63680() {
		return class_2561.method_43471("item." + id().namespace() + "." + id().path());
	}

	public class_1799 method_7854() {
		return new class_1799(this);
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	public int method_7881(class_1799 stack, class_1309 user) {
		return 0;
	}

	public class_1839 method_7853(class_1799 stack) {
		return class_1839.NONE;
	}

	public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
	}

	/**
	 * Fixed false in this stub; the game's method shows the bar for damaged stacks.
	 */
	public boolean method_31567(class_1799 stack) {
		return false;
	}

	/**
	 * Fixed 13, a full bar; the game's method scales it by the stack's damage.
	 */
	public int method_31569(class_1799 stack) {
		return 13;
	}

	/**
	 * Fixed white; the game's method colours the bar by remaining durability.
	 */
	public int method_31571(class_1799 stack) {
		return 0xFFFFFF;
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
			Consumer<class_2561> tooltip, class_1836 type) {
	}

	public boolean method_7885(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1309 miner) {
		return true;
	}

	@Override
	public String toString() {
		return id().toString();
	}

	/** Item settings (intermediary class_1793). */
	public static class class_1793 {
		private class_5321<class_1792> key;
		private int maxCount = 64;
		private class_1814 rarity = class_1814.COMMON;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_7894(class_1814 rarity) {
			this.rarity = rarity;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}
	}

	/** Tooltip context (intermediary class_9635). */
	public interface class_9635 {
		class_9635 field_51353 = new class_9635() { };
	}
}
