// Stand-in for Minecraft's RaycastContext (intermediary class_3959): a segment to cast along.
package net.minecraft;

public record class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) {
	/** What counts as a block to stop at (intermediary class_3960): the collider stops at solid blocks. */
	public enum class_3960 {
		field_17558, OUTLINE
	}

	/** Whether fluids stop the ray (intermediary class_242). */
	public enum class_242 {
		field_1348
	}
}
