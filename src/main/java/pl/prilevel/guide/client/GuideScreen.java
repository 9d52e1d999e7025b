/*
 * Recipe browser screen drawn entirely with filled rectangles on a panel centred in init. Each
 * frame renders the scrollable left list, then the detail pane for the selected entry, then at
 * most one tooltip. The tooltip stack is collected in the shared hovered field during that same
 * frame. Clicks, wheel and up/down keys change selected and scroll, and ensureVisible keeps the
 * selection inside the eight visible rows. Hit-testing in the click handler repeats the list
 * geometry used by renderList.
 */
package pl.prilevel.guide.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import org.lwjgl.glfw.GLFW;

/**
 * The Sniper — Guide Book browser: a panel listing the mod's crafting recipes. Pick a recipe on
 * the left and its 3×3 grid and result are shown on the right; interchangeable ingredients cycle,
 * and tooltips appear on hover.
 */
@Environment(EnvType.CLIENT)
public class GuideScreen extends class_437 {

    private static final int PANEL_W = 356;
    private static final int PANEL_H = 196;
    /**
     * ROW_H is both the list row height and the pitch of the 18-pixel recipe slots, which leaves a
     * 2-pixel gap between slots.
     */
    private static final int ROW_H = 20;
    private static final int VISIBLE_ROWS = 8;

    // Colours (ARGB).
    private static final int C_BG = 0xF00E0E10;
    private static final int C_BORDER = 0xFF4A4A52;
    private static final int C_PANEL = 0xFF17171B;
    private static final int C_SLOT = 0xFF2E2E36;
    private static final int C_SLOT_BORDER = 0xFF45454F;
    private static final int C_SEL = 0xFF3D5A80;
    /**
     * Low alpha makes this a light white wash drawn over whatever is already in the row or slot.
     */
    private static final int C_HOVER = 0x40FFFFFF;
    private static final int C_TEXT = 0xFFE8E8E8;
    private static final int C_DIM = 0xFFA0A0A8;
    private static final int C_ACCENT = 0xFFFFC24B;

    /**
     * Built once per screen instance, so the list is fixed while the screen is open.
     */
    private final List<GuideRecipes.Entry> entries = GuideRecipes.all();
    private int selected = 0;
    /**
     * scroll is the index of the first visible row, kept in 0..entries.size()-VISIBLE_ROWS.
     */
    private int scroll = 0;
    private int px;
    private int py;
    /**
     * Reset at the start of every frame and set by any hovered slot. A stale stack therefore never
     * lingers after the mouse moves away.
     */
    private class_1799 hovered = class_1799.field_8037;

    public GuideScreen() {
        super(class_2561.method_43471("gui.sniper.guide.title"));
    }

    @Override
    protected void method_25426() {
        // Centres the panel. Example: a width of 480 gives px = (480 - 356) / 2 = 62. Recomputed
        // whenever init runs.
        px = (this.field_22789 - PANEL_W) / 2;
        py = (this.field_22790 - PANEL_H) / 2;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        hovered = class_1799.field_8037;

        // The border is a rectangle 2 pixels larger on each side, drawn first and then covered by
        // the background, leaving a 2-pixel frame.
        ctx.method_25294(px - 2, py - 2, px + PANEL_W + 2, py + PANEL_H + 2, C_BORDER);
        ctx.method_25294(px, py, px + PANEL_W, py + PANEL_H, C_BG);
        ctx.method_27534(field_22793, field_22785, px + PANEL_W / 2, py + 7, C_ACCENT);
        // A 1-pixel divider line under the title.
        ctx.method_25294(px + 8, py + 18, px + PANEL_W - 8, py + 19, C_BORDER);

        renderList(ctx, mouseX, mouseY);
        renderDetail(ctx, mouseX, mouseY);

        // Tooltip last, so it draws above everything (uses current mouse position).
        if (!hovered.method_7960()) {
            ctx.method_51446(field_22793, hovered, mouseX, mouseY);
        }
    }

    /**
     * Draws four 1-pixel strips along the inside edges of the w×h box. Only the outline is filled.
     */
    private void border(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y, x + 1, y + h, color);
        ctx.method_25294(x + w - 1, y, x + w, y + h, color);
    }

    private void renderList(class_332 ctx, int mouseX, int mouseY) {
        int lx = px + 8;
        int ly = py + 24;
        int lw = 116;
        // lh = 8 × 20 = 160 pixels for the visible part of the list.
        int lh = VISIBLE_ROWS * ROW_H;
        ctx.method_25294(lx, ly, lx + lw, ly + lh, C_PANEL);

        // method_44379 and method_44380 bracket the row loop with the list box bounds, so rows
        // partly scrolled out are cut at the edge.
        ctx.method_44379(lx, ly, lx + lw, ly + lh);
        for (int i = 0; i < entries.size(); i++) {
            // Example: with scroll = 2, entry 2 sits at ly and entry 0 at ly - 40.
            int ry = ly + (i - scroll) * ROW_H;
            // Rows entirely above or below the box are skipped rather than drawn and clipped.
            if (ry + ROW_H < ly || ry > ly + lh) continue;
            class_1799 icon = entries.get(i).result().method_7854();
            boolean sel = i == selected;
            if (sel) {
                ctx.method_25294(lx, ry, lx + lw, ry + ROW_H, C_SEL);
            } else if (mouseX >= lx && mouseX < lx + lw && mouseY >= ry && mouseY < ry + ROW_H && mouseY >= ly && mouseY < ly + lh) {
                ctx.method_25294(lx, ry, lx + lw, ry + ROW_H, C_HOVER);
            }
            ctx.method_51427(icon, lx + 2, ry + 2);
            // Names are trimmed to lw - 26 = 90 pixels to fit beside the 16-pixel icon.
            String name = field_22793.method_27523(icon.method_7964().getString(), lw - 26);
            ctx.method_51433(field_22793, name, lx + 22, ry + 6, sel ? C_ACCENT : C_TEXT, false);
        }
        ctx.method_44380();
        border(ctx, lx, ly, lw, lh, C_BORDER);

        if (entries.size() > VISIBLE_ROWS) {
            int sbX = lx + lw - 3;
            // With the 20 entries from GuideRecipes.all(), barH = max(12, 160 × 8 / 20) = 64 and
            // maxScroll = 12. At scroll 12 the thumb sits at ly + 96, ending exactly at the
            // bottom.
            int barH = Math.max(12, lh * VISIBLE_ROWS / entries.size());
            int maxScroll = entries.size() - VISIBLE_ROWS;
            int barY = ly + (lh - barH) * scroll / Math.max(1, maxScroll);
            ctx.method_25294(sbX, ly, sbX + 3, ly + lh, 0xFF000000);
            ctx.method_25294(sbX, barY, sbX + 3, barY + barH, C_BORDER);
        }
    }

    private void renderDetail(class_332 ctx, int mouseX, int mouseY) {
        // Math.min keeps the index within the list if selected ever exceeds the last entry.
        GuideRecipes.Entry entry = entries.get(Math.min(selected, entries.size() - 1));
        int dx = px + 132;
        int dy = py + 24;
        // The detail pane is 216×164, to the right of the 116-pixel list.
        int dw = PANEL_W - 140;
        int dh = PANEL_H - 32;
        ctx.method_25294(dx, dy, dx + dw, dy + dh, C_PANEL);
        border(ctx, dx, dy, dw, dh, C_BORDER);

        // Title
        class_1799 result = entry.resultStack();
        ctx.method_51439(field_22793, result.method_7964(), dx + 8, dy + 7, C_ACCENT, false);

        // 3×3 grid
        int gx = dx + 10;
        int gy = dy + 22;
        List<List<class_1792>> slots = entry.slots();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                int sx = gx + col * ROW_H;
                int sy = gy + row * ROW_H;
                ctx.method_25294(sx, sy, sx + 18, sy + 18, C_SLOT);
                border(ctx, sx, sy, 18, 18, C_SLOT_BORDER);
                // row * 3 + col is the same row-major index that GuideRecipes.grid fills.
                List<class_1792> opts = slots.get(row * 3 + col);
                if (!opts.isEmpty()) {
                    // A new stack is built every frame, so multi-option cells change as the clock
                    // ticks.
                    class_1799 stack = pick(opts);
                    ctx.method_51427(stack, sx + 1, sy + 1);
                    if (mouseX >= sx && mouseX < sx + 18 && mouseY >= sy && mouseY < sy + 18) {
                        ctx.method_25294(sx + 1, sy + 1, sx + 17, sy + 17, C_HOVER);
                        // Only one slot can contain the mouse, so at most one stack ends up as the
                        // tooltip.
                        hovered = stack;
                    }
                }
            }
        }

        // Arrow + result
        int ax = gx + ROW_H * 3 + 6;
        int ay = gy + ROW_H + 5;
        ctx.method_51433(field_22793, "→", ax, ay, C_TEXT, false);
        int rx = gx + ROW_H * 3 + 22;
        int ry = gy + ROW_H;
        ctx.method_25294(rx, ry, rx + 18, ry + 18, C_SLOT);
        border(ctx, rx, ry, 18, 18, C_ACCENT);
        ctx.method_51427(result, rx + 1, ry + 1);
        ctx.method_51431(field_22793, result, rx + 1, ry + 1);
        if (mouseX >= rx && mouseX < rx + 18 && mouseY >= ry && mouseY < ry + 18) {
            ctx.method_25294(rx + 1, ry + 1, rx + 17, ry + 17, C_HOVER);
            // Hovering the result overrides any slot hover, so the full result stack with its
            // count is what the tooltip shows.
            hovered = result;
        }

        // Description (first few lines of the result's tooltip, skipping the name line).
        int ty = gy + ROW_H * 3 + 6;
        int wrap = dw - 16;
        List<class_2561> tips = result.method_7950(class_1792.class_9635.field_51353, field_22787.field_1724,
                class_1836.field_41070);
        int drawn = 0;
        // Starts at index 1 to skip the name line. At most six wrapped lines are drawn in total,
        // each 10 pixels apart and wrapped to dw - 16 = 200 pixels.
        for (int i = 1; i < tips.size() && drawn < 6; i++) {
            for (class_5481 line : field_22793.method_1728(tips.get(i), wrap)) {
                if (drawn >= 6) break;
                ctx.method_51430(field_22793, line, dx + 8, ty + drawn * 10, C_DIM, false);
                drawn++;
            }
        }

        // The hint is anchored to the panel bottom rather than to the description, so it stays put
        // however many lines were drawn.
        ctx.method_51439(field_22793, class_2561.method_43471("gui.sniper.guide.hint").method_27692(class_124.field_1063),
                dx + 8, py + PANEL_H - 22, 0xFF6A6A72, false);
    }

    /** Rotates through interchangeable ingredients (e.g. planks) based on time. */
    private static class_1799 pick(List<class_1792> opts) {
        // Changes option every 1200 ms. Example: with 6 planks at time 7300 ms, 7300 / 1200 = 6
        // and 6 % 6 = 0, so the first plank shows. opts must be non-empty, which renderDetail
        // checks before calling.
        int idx = (int) ((System.currentTimeMillis() / 1200L) % opts.size());
        return new class_1799(opts.get(idx));
    }

    @Override
    public boolean method_25402(class_11909 input, boolean doubled) {
        double mx = input.comp_4798();
        double my = input.comp_4799();
        // These values must match renderList's box, or clicks would land on the wrong row.
        int lx = px + 8, ly = py + 24, lw = 116, lh = VISIBLE_ROWS * ROW_H;
        if (mx >= lx && mx < lx + lw && my >= ly && my < ly + lh) {
            // Example: a click 45 pixels below ly with scroll 3 gives 3 + 45 / 20 = 5.
            int idx = scroll + (int) ((my - ly) / ROW_H);
            if (idx >= 0 && idx < entries.size()) {
                selected = idx;
                if (field_22787 != null) {
                    // Plays the same field_17481 sound that the item uses, as a UI click.
                    field_22787.method_1483().method_4873(class_1109.method_4758(class_3417.field_17481, 1.0f));
                }
                return true;
            }
        }
        // Clicks outside the list, or below the last entry, fall through to the default handling.
        return super.method_25402(input, doubled);
    }

    @Override
    public boolean method_25401(double mx, double my, double h, double v) {
        // Each wheel event moves exactly one row, whatever its magnitude. Positive v lowers
        // scroll, and the result is clamped to 0..max, which is 0 when all entries fit.
        int max = Math.max(0, entries.size() - VISIBLE_ROWS);
        scroll = Math.max(0, Math.min(max, scroll - (int) Math.signum(v)));
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // The key bound to option field_1822 also closes the guide, not just the default close
        // key.
        if (field_22787 != null && field_22787.field_1690.field_1822.method_1417(input)) {
            this.method_25419();
            return true;
        }
        int key = input.comp_4795();
        if (key == GLFW.GLFW_KEY_DOWN) {
            // Selection is clamped at both ends. ensureVisible then scrolls the list so a keyboard
            // move never hides the selected row.
            selected = Math.min(entries.size() - 1, selected + 1);
            ensureVisible();
            return true;
        }
        if (key == GLFW.GLFW_KEY_UP) {
            selected = Math.max(0, selected - 1);
            ensureVisible();
            return true;
        }
        return super.method_25404(input);
    }

    private void ensureVisible() {
        // Example: selected 9 with scroll 0 fails the first test, and 9 >= 0 + 8 sets scroll to 9
        // - 8 + 1 = 2, making the row the last one visible.
        if (selected < scroll) scroll = selected;
        if (selected >= scroll + VISIBLE_ROWS) scroll = selected - VISIBLE_ROWS + 1;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
