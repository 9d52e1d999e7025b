// Stand-in for Minecraft's OrderedText (intermediary class_5481): only what the mod calls.
package net.minecraft;

/** One line of text as the text renderer laid it out. */
public record class_5481(String text) {
}
