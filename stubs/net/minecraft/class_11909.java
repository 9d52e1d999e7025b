// Stand-in for Minecraft's Click (intermediary class_11909): only what the mod calls.
package net.minecraft;

/** A mouse click on a screen in scaled window coordinates, with the GLFW button. */
public record class_11909(double comp_4798, double comp_4799, int button) {
}
