// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498): break and place sounds.
package net.minecraft;

public record class_2498(class_3414 method_10595, class_3414 method_10598) {
}
