// Stand-in for Minecraft's ParticleEffect (intermediary class_2394): what World.spawnParticles takes.
package net.minecraft;

public interface class_2394 {
	/** Stand-in: the particle's id, for the world's event list. */
	class_2960 particleId();
}
