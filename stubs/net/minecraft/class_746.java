// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): here the client's player is the server's player.
package net.minecraft;

public class class_746 extends class_3222 {
	public class_746(class_3218 world) {
		super(world);
	}
}
