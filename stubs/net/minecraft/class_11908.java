// Stand-in for Minecraft's KeyInput (intermediary class_11908): only what the mod calls.
package net.minecraft;

/** A key press handed to a screen: GLFW key code, scancode and modifier bits. */
public record class_11908(int comp_4795, int scancode, int modifiers) {
}
