// Stand-in for Minecraft's DrawContext (intermediary class_332): only what the mod calls.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.imageio.ImageIO;

/** Paints one frame of the scaled window into an ARGB image: fills, monospaced text, item squares, textures. */
public class class_332 {
	private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 10);
	/** Textures read from the class path, by id; empty when there is none. */
	private static final Map<class_2960, Optional<BufferedImage>> TEXTURES = new HashMap<>();

	private final BufferedImage image;
	private final Graphics2D g;

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		g = image.createGraphics();
		g.setComposite(AlphaComposite.SrcOver);
		g.setFont(FONT);
	}

	/** Stand-in: the painted frame. */
	public BufferedImage image() {
		return image;
	}

	public int method_51421() {
		return image.getWidth();
	}

	public int method_51443() {
		return image.getHeight();
	}

	/** Fills the rectangle between the corners, blending by the colour's alpha. */
	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		g.setColor(new Color(argb, true));
		g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public void method_44379(int x1, int y1, int x2, int y2) {
		g.setClip(x1, y1, x2 - x1, y2 - y1);
	}

	public void method_44380() {
		g.setClip(null);
	}

	public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
		return method_51433(font, text.getString(), x, y, color, shadow);
	}

	public int method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
		return method_51433(font, text.text(), x, y, color, shadow);
	}

	/** Draws the text from its top-left corner, one 6-pixel cell a character; returns the end x. */
	public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
		// A colour with no alpha bits means opaque.
		if ((color & 0xFC000000) == 0) color |= 0xFF000000;
		if (shadow) paintText(text, x + 1, y + 1, (color & 0xFF000000) | (color & 0xFCFCFC) >> 2);
		paintText(text, x, y, color);
		return x + font.method_1727(text) + (shadow ? 1 : 0);
	}

	private void paintText(String text, int x, int y, int argb) {
		g.setColor(new Color(argb, true));
		int cx = x;
		for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
			g.drawString(new String(Character.toChars(text.codePointAt(i))), cx, y + 7);
			cx += class_327.CELL;
		}
	}

	public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
		String s = text.getString();
		method_51433(font, s, centerX - font.method_1727(s) / 2, y, color, true);
	}

	/** An item: a 16x16 grey square with the first letter of the stack's name. */
	public void method_51427(class_1799 stack, int x, int y) {
		if (stack.method_7960()) return;
		method_25294(x, y, x + 16, y + 16, 0xFF8B8B8B);
		String name = stack.method_7964().getString();
		if (!name.isEmpty()) paintText(name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase(), x + 5, y + 4, 0xFF1E1E1E);
	}

	/** The item's bar (length and colour from the item) and, when above 1, the count in the bottom-right corner. */
	public void method_51431(class_327 font, class_1799 stack, int x, int y) {
		if (stack.method_7960()) return;
		class_1792 item = stack.method_7909();
		if (item.method_31567(stack)) {
			method_25294(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
			method_25294(x + 2, y + 13, x + 2 + item.method_31569(stack), y + 14, 0xFF000000 | item.method_31571(stack));
		}
		if (stack.method_7947() <= 1) return;
		String count = String.valueOf(stack.method_7947());
		method_51433(font, count, x + 17 - font.method_1727(count), y + 9, 0xFFFFFFFF, true);
	}

	/** The stack's tooltip lines in a framed box beside the mouse, kept inside the window. */
	public void method_51446(class_327 font, class_1799 stack, int mouseX, int mouseY) {
		List<class_2561> lines = stack.method_7950(class_1792.class_9635.field_51353,
				class_310.method_1551().field_1724, class_1836.field_41070);
		if (lines.isEmpty()) return;
		int w = 0;
		for (class_2561 line : lines) w = Math.max(w, font.method_27525(line));
		int h = lines.size() * 10 - 2;
		int x = mouseX + 12, y = mouseY - 12;
		if (x + w + 4 > method_51421()) x = Math.max(4, mouseX - 16 - w);
		y = Math.max(4, Math.min(y, method_51443() - h - 4));
		method_25294(x - 4, y - 4, x + w + 4, y + h + 4, 0xF0100010);
		method_25294(x - 3, y - 3, x + w + 3, y + h + 3, 0xFF5000C0);
		method_25294(x - 2, y - 2, x + w + 2, y + h + 2, 0xF0100010);
		for (int i = 0; i < lines.size(); i++) {
			// The name line stands a little apart from the rest.
			method_51439(font, lines.get(i), x, y + i * 10 + (i > 0 ? 2 : 0), i == 0 ? 0xFFFFFFFF : 0xFFAAAAAA, true);
		}
	}

	/**
	 * Draws the texture region (u, v, regionW x regionH, in a texW x texH texture) scaled into (x, y, w, h).
	 * The texture comes from the class path at assets/namespace/path; a missing one draws nothing.
	 */
	public void method_25302(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v, int w, int h,
			int regionW, int regionH, int texW, int texH) {
		BufferedImage tex = TEXTURES.computeIfAbsent(texture, class_332::loadTexture).orElse(null);
		if (tex == null) return;
		double sx = (double) tex.getWidth() / texW, sy = (double) tex.getHeight() / texH;
		g.drawImage(tex, x, y, x + w, y + h, (int) Math.round(u * sx), (int) Math.round(v * sy),
				(int) Math.round((u + regionW) * sx), (int) Math.round((v + regionH) * sy), null);
	}

	private static Optional<BufferedImage> loadTexture(class_2960 id) {
		String path = "assets/" + id.namespace() + "/" + id.path();
		try (InputStream in = class_332.class.getClassLoader().getResourceAsStream(path)) {
			return in == null ? Optional.empty() : Optional.ofNullable(ImageIO.read(in));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read texture " + path, e);
		}
	}
}
