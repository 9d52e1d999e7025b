// Stand-in for Fabric API's AttackBlockCallback: asked before a player hits a block; the first answer other than PASS wins.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public interface AttackBlockCallback {
	Event<AttackBlockCallback> EVENT = new Event<>(ls -> (player, world, hand, pos, dir) -> {
		for (AttackBlockCallback l : ls) {
			class_1269 r = l.interact(player, world, hand, pos, dir);
			if (r != class_1269.field_5811) return r;
		}
		return class_1269.field_5811;
	});

	class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2350 direction);
}
