// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): only what the mod and the stand-in call.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Inventory, abilities, cooldowns, stats and the messages sent to the player. */
public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	private final class_1656 abilities = new class_1656();
	private final class_1796 cooldowns = new class_1796();
	private final Map<class_3445<?>, Integer> stats = new HashMap<>();
	private final List<Message> messages = new ArrayList<>();

	/** A message sent to the player; overlay ones show above the hotbar. */
	public record Message(class_2561 text, boolean overlay) {
	}

	public class_1657(class_1937 world) {
		super(class_1299.PLAYER, world);
	}

	@Override
	protected double eyeHeight() {
		return 1.62;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public class_1796 method_7357() {
		return cooldowns;
	}

	public boolean method_68878() {
		return abilities.field_7477;
	}

	/** The main hand holds the selected hotbar slot, the off hand the inventory's off-hand slot. */
	@Override
	public class_1799 method_5998(class_1268 hand) {
		return inventory.method_5438(hand == class_1268.field_5808 ? inventory.selected : class_1661.OFF_HAND);
	}

	@Override
	public void setStackInHand(class_1268 hand, class_1799 stack) {
		inventory.setStack(hand == class_1268.field_5808 ? inventory.selected : class_1661.OFF_HAND, stack);
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		return !method_68878() && super.method_64397(world, source, amount);
	}

	public void method_7353(class_2561 text, boolean overlay) {
		messages.add(new Message(text, overlay));
	}

	public List<Message> messages() {
		return messages;
	}

	public void method_7259(class_3445<?> stat) {
		stats.merge(stat, 1, Integer::sum);
	}

	public Map<class_3445<?>, Integer> stats() {
		return stats;
	}

	/** Spawns the stack as an item entity at the player's eyes. */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		class_1542 item = new class_1542(world, stack.copy());
		class_243 at = method_33571().method_1031(0, -0.3, 0);
		item.setPos(at.field_1352, at.field_1351, at.field_1350);
		world.method_8649(item);
		stack.method_7939(0);
		return item;
	}

	@Override
	public String toString() {
		return "player#" + method_5628();
	}
}
