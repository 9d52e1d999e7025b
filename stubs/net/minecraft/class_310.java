// Stand-in for Minecraft's MinecraftClient (intermediary class_310): one client, its player, world, options, screen and frame.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;

public class class_310 {
	/** The window's scaled size. */
	public static final int WIDTH = 480;
	public static final int HEIGHT = 270;
	private static class_310 instance;

	public class_746 field_1724;
	public class_638 field_1687;
	public final class_315 field_1690 = new class_315();
	public class_437 field_1755;
	public class_239 field_1765;
	public final class_327 field_1772 = new class_327();
	public final class_312 mouse = new class_312();
	public final class_757 gameRenderer = new class_757();
	public final class_4184 camera = new class_4184();
	private final class_1144 sounds = new class_1144();
	public boolean focused = true;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/** Stand-in: the client plays as this player in this world. */
	public void join(class_746 player, class_638 world) {
		field_1724 = player;
		field_1687 = world;
		camera.update(player);
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.init(this, WIDTH, HEIGHT);
	}

	public boolean method_1569() {
		return focused;
	}

	public class_1144 method_1483() {
		return sounds;
	}

	/** Stand-in: one client tick: the crosshair target, then the end-of-tick event. */
	public void tick() {
		updateCrosshair();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** Stand-in: the crosshair target, the nearest block or entity within 4.5 blocks of the eyes. */
	public void updateCrosshair() {
		if (field_1724 == null) return;
		class_243 eyes = field_1724.method_33571();
		class_243 end = eyes.method_1019(field_1724.method_5828(1).method_1021(4.5));
		class_3965 block = field_1687.method_17742(new class_3959(eyes, end, class_3959.class_3960.OUTLINE,
			class_3959.class_242.field_1348, field_1724));
		class_243 stop = block.method_17784();
		class_3966 entity = class_1675.method_18075(field_1724, eyes, stop, new class_238(eyes, stop).method_1014(1),
			e -> !e.method_7325() && e.method_5863(), eyes.method_1025(stop));
		field_1765 = entity != null ? entity : block;
	}

	/** Stand-in: paints one frame: the HUD elements in order unless the HUD is hidden, then the screen. */
	public class_332 render() {
		class_332 ctx = new class_332(WIDTH, HEIGHT);
		class_9779 counter = new class_9779(0);
		ctx.method_25294(0, 0, WIDTH, HEIGHT, 0xFF6F8FAF); // the world view, drawn by no renderer here
		if (!field_1690.field_1842) {
			for (HudElement element : HudElementRegistry.elements().values()) element.render(ctx, counter);
		}
		if (field_1755 != null) field_1755.method_25394(ctx, (int) mouse.x, (int) mouse.y, 0);
		return ctx;
	}
}
