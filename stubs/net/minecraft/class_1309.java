// Stand-in for Minecraft's LivingEntity (intermediary class_1309): only what the mod and the stand-in call.
package net.minecraft;

/** Health, hands and the item in use. */
public class class_1309 extends class_1297 {
	private float health = 20;
	private class_1799 mainHand = class_1799.field_8037;
	private class_1799 offHand = class_1799.field_8037;
	private class_1799 activeItem = class_1799.field_8037;
	private int useTimeLeft;
	public int field_6235;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public float getHealth() {
		return health;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	@Override
	public boolean method_5863() {
		return method_5805();
	}

	/** Lowers health unless still invulnerable from the last hit; at 0 the entity dies and is removed. */
	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		if (!method_5805() || field_6008 > 10) return false;
		health = Math.max(0, health - amount);
		field_6008 = 20;
		field_6235 = 10;
		if (health <= 0) method_31472();
		return true;
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.field_5808 ? mainHand : offHand;
	}

	/** Stand-in: puts a stack into a hand. */
	public void setStackInHand(class_1268 hand, class_1799 stack) {
		if (hand == class_1268.field_5808) mainHand = stack;
		else offHand = stack;
	}

	public class_1799 method_6047() {
		return method_5998(class_1268.field_5808);
	}

	public class_1799 method_6079() {
		return method_5998(class_1268.field_5810);
	}

	/** Starts using the stack in the hand for the item's use time. */
	public void method_6019(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		if (stack.method_7960() || method_6115()) return;
		activeItem = stack;
		useTimeLeft = stack.method_7909().method_7881(stack, this);
	}

	/** Stand-in: lets go of the item in use. */
	public void stopUsingItem() {
		activeItem = class_1799.field_8037;
	}

	public class_1799 method_6030() {
		return activeItem;
	}

	public boolean method_6115() {
		return !activeItem.method_7960();
	}

	public void method_6104(class_1268 hand) {
		world.record("swing", hand.name(), method_73189(), 1);
	}

	@Override
	public void tick() {
		// Using ends when the stack in use is no longer in either hand, or its use time is up.
		if (method_6115() && (activeItem != method_6047() && activeItem != method_6079() || --useTimeLeft <= 0)) stopUsingItem();
		if (field_6235 > 0) field_6235--;
		super.tick();
	}

	@Override
	public String toString() {
		return super.toString() + " health " + health;
	}
}
