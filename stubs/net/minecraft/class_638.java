// Stand-in for Minecraft's ClientWorld (intermediary class_638): the client's view of the server world.
package net.minecraft;

/** Shares the server world's blocks, entities and events, and reads its time. */
public class class_638 extends class_1937 {
	private final class_3218 serverWorld;

	public class_638(class_3218 server) {
		super(server);
		this.serverWorld = server;
	}

	@Override
	public boolean method_8608() {
		return true;
	}

	@Override
	public long method_75260() {
		return serverWorld.method_75260();
	}
}
