// Stand-in for Minecraft's ProjectileUtil (intermediary class_1675): the entity raycast the mod calls.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
	private class_1675() {
	}

	/**
	 * The nearest entity in the box (other than the shooter, passing the predicate) whose bounding
	 * box the segment crosses within the squared distance, or null.
	 */
	public static class_3966 method_18075(class_1297 shooter, class_243 start, class_243 end, class_238 box,
			Predicate<class_1297> predicate, double maxDistSq) {
		class_3966 best = null;
		double bestSq = maxDistSq;
		for (class_1297 e : shooter.method_73183().method_8333(shooter, box, predicate)) {
			var hit = e.boundingBox().raycast(start, end);
			if (hit.isPresent() && start.method_1025(hit.get()) < bestSq) {
				bestSq = start.method_1025(hit.get());
				best = new class_3966(e, hit.get());
			}
		}
		return best;
	}
}
