// Stand-in for Fabric API's HudElementRegistry: only what the mod calls.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_310;

/** The HUD as an ordered list of id to element, drawn first to last; it starts with the vanilla crosshair. */
public final class HudElementRegistry {
	private static final LinkedHashMap<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

	static {
		// The vanilla crosshair: a small white cross at the window centre, in first person only.
		ELEMENTS.put(VanillaHudElements.CROSSHAIR, (ctx, counter) -> {
			if (!class_310.method_1551().field_1690.method_31044().method_31034()) return;
			int cx = ctx.method_51421() / 2, cy = ctx.method_51443() / 2;
			ctx.method_25294(cx - 4, cy, cx + 5, cy + 1, 0xFFFFFFFF);
			ctx.method_25294(cx, cy - 4, cx + 1, cy + 5, 0xFFFFFFFF);
		});
	}

	private HudElementRegistry() {
	}

	public static void attachElementBefore(class_2960 before, class_2960 id, HudElement element) {
		checkNew(id);
		if (!ELEMENTS.containsKey(before)) throw new IllegalArgumentException("no HUD element " + before);
		List<Map.Entry<class_2960, HudElement>> old = new ArrayList<>(ELEMENTS.entrySet());
		ELEMENTS.clear();
		for (Map.Entry<class_2960, HudElement> e : old) {
			if (e.getKey().equals(before)) ELEMENTS.put(id, element);
			ELEMENTS.put(e.getKey(), e.getValue());
		}
	}

	/** Replaces the element with what the function makes of it. */
	public static void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
		HudElement old = ELEMENTS.get(id);
		if (old == null) throw new IllegalArgumentException("no HUD element " + id);
		ELEMENTS.put(id, replacer.apply(old));
	}

	public static void addLast(class_2960 id, HudElement element) {
		checkNew(id);
		ELEMENTS.put(id, element);
	}

	/** Stand-in: the elements in drawing order (read-only view). */
	public static Map<class_2960, HudElement> elements() {
		return Collections.unmodifiableMap(ELEMENTS);
	}

	private static void checkNew(class_2960 id) {
		if (ELEMENTS.containsKey(id)) throw new IllegalArgumentException("HUD element registered twice: " + id);
	}
}
