// Stand-in for Minecraft's DamageSource (intermediary class_1282): who dealt the damage.
package net.minecraft;

public record class_1282(String kind, class_1297 attacker) {
}
