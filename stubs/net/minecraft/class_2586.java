// Stand-in for Minecraft's BlockEntity (intermediary class_2586): what a block with stored contents carries.
package net.minecraft;

public class class_2586 {
	public final class_2338 pos;

	public class_2586(class_2338 pos) {
		this.pos = pos;
	}
}
