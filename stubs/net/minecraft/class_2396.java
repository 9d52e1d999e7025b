// Stand-in for Minecraft's ParticleType (intermediary class_2396); a plain type is its own effect.
package net.minecraft;

public record class_2396(class_2960 particleId) implements class_2394 {
}
