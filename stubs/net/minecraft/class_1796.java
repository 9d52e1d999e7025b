// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796): cooldowns by item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
	private final Map<class_1792, int[]> cooldowns = new HashMap<>();

	public void method_62835(class_1799 stack, int ticks) {
		if (ticks > 0) cooldowns.put(stack.method_7909(), new int[] {ticks, ticks});
	}

	public boolean method_7904(class_1799 stack) {
		return cooldowns.containsKey(stack.method_7909());
	}

	/** Ticks left over the whole cooldown, 0 when none. */
	public float method_7905(class_1799 stack, float tickDelta) {
		int[] c = cooldowns.get(stack.method_7909());
		return c == null ? 0 : Math.max(0, (c[0] - tickDelta) / c[1]);
	}

	/** Stand-in: counts every cooldown down by one tick. */
	public void tick() {
		cooldowns.values().removeIf(c -> --c[0] <= 0);
	}

	public Map<class_1792, int[]> all() {
		return cooldowns;
	}
}
