// Stand-in for Fabric API's HudElement: only what the mod calls.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_332;
import net.minecraft.class_9779;

/** One layer of the in-game HUD, drawn every frame. */
@FunctionalInterface
public interface HudElement {
	void render(class_332 ctx, class_9779 counter);
}
