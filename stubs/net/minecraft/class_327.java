// Stand-in for Minecraft's TextRenderer (intermediary class_327): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Measures text in a fixed cell of 6 pixels a character; trims and word-wraps by that. */
public class class_327 {
	/** Stand-in: the width of one character cell. */
	public static final int CELL = 6;

	public int method_1727(String text) {
		return text.codePointCount(0, text.length()) * CELL;
	}

	public int method_27525(class_2561 text) {
		return method_1727(text.getString());
	}

	/** The longest start of the text that fits in maxWidth. */
	public String method_27523(String text, int maxWidth) {
		int n = Math.max(0, maxWidth / CELL);
		return text.codePointCount(0, text.length()) <= n ? text : text.substring(0, text.offsetByCodePoints(0, n));
	}

	/** Word-wraps the text into lines at most width wide; a word longer than a line is split. */
	public List<class_5481> method_1728(class_2561 text, int width) {
		int max = Math.max(1, width / CELL);
		List<class_5481> lines = new ArrayList<>();
		for (String para : text.getString().split("\n", -1)) {
			StringBuilder line = new StringBuilder();
			for (String word : para.split(" ")) {
				if (word.isEmpty()) continue;
				while (word.length() > max) {
					if (line.length() > 0) {
						lines.add(new class_5481(line.toString()));
						line.setLength(0);
					}
					lines.add(new class_5481(word.substring(0, max)));
					word = word.substring(max);
				}
				if (line.length() > 0 && line.length() + 1 + word.length() > max) {
					lines.add(new class_5481(line.toString()));
					line.setLength(0);
				}
				if (line.length() > 0) line.append(' ');
				line.append(word);
			}
			lines.add(new class_5481(line.toString()));
		}
		return lines;
	}
}
