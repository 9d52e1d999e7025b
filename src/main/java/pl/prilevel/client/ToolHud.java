/*
 * Draws the bottom-right tool panel for the main-hand item: a mode list for a ToolgunItem or a
 * grab status line for a PhysGunItem, and nothing for anything else. Both panels share the frame
 * helper, which fills the background and draws a coloured border. The physgun panel has no state
 * of its own; it reads the static physGrabbing and physDistance fields that SniperModClient
 * updates on key presses, ticks and scrolling.
 */
package pl.prilevel.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import pl.prilevel.item.PhysGunItem;
import pl.prilevel.item.ToolgunItem;

/** The toolgun and physgun tool panels, bottom-right. Quick mode list for the
 *  toolgun, status line for the physgun. */
@Environment(EnvType.CLIENT)
public class ToolHud implements HudElement {

    private static final int BG = 0xB01A1A14;
    private static final int TEXT = 0xFFE7F5F5;
    private static final int DIM = 0xFF8AA0A5;

    @Override
    public void render(class_332 ctx, class_9779 counter) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        // Skipped when there is no player or the HUD-hidden option is set.
        if (player == null || mc.field_1690.field_1842) return;
        class_1799 stack = player.method_6047();

        if (stack.method_7909() instanceof ToolgunItem) {
            drawToolgun(ctx, mc, stack);
        } else if (stack.method_7909() instanceof PhysGunItem) {
            drawPhysGun(ctx, mc);
        }
    }

    private void drawToolgun(class_332 ctx, class_310 mc, class_1799 stack) {
        ToolgunItem.Mode[] modes = ToolgunItem.Mode.values();
        ToolgunItem.Mode current = ToolgunItem.getMode(stack);

        // Height grows 11 pixels per mode so every label gets a row; with 4 modes the box is 22 +
        // 44 = 66 pixels tall.
        int boxW = 132, boxH = 22 + modes.length * 11;
        int x = ctx.method_51421() - boxW - 8;
        int y = ctx.method_51443() - boxH - 8;
        // The frame and title take the colour of the selected mode.
        frame(ctx, x, y, boxW, boxH, current.color);

        ctx.method_51439(mc.field_1772, class_2561.method_43471("hud.sniper.toolgun"),
                x + 6, y + 5, current.color, false);

        for (int i = 0; i < modes.length; i++) {
            ToolgunItem.Mode m = modes[i];
            boolean sel = m == current;
            // Rows start 18 pixels below the top and step by 11.
            int ly = y + 18 + i * 11;
            if (sel) {
                // The selected row gets an 11-pixel-tall tint matching the row pitch, plus a
                // 2-pixel accent strip in the mode colour at its left edge.
                ctx.method_25294(x + 3, ly - 2, x + boxW - 3, ly + 9, 0x30FFFFFF);
                ctx.method_25294(x + 3, ly - 2, x + 5, ly + 9, m.color);
            }
            ctx.method_51439(mc.field_1772, m.label(), x + 9, ly, sel ? m.color : DIM, false);
        }
    }

    private void drawPhysGun(class_332 ctx, class_310 mc) {
        boolean holding = SniperModClient.physGrabbing;
        // The panel brightens while a grab is active.
        int color = holding ? 0xFF6FE0FF : 0xFF7DA5D4;

        int boxW = 124, boxH = 34;
        int x = ctx.method_51421() - boxW - 8;
        int y = ctx.method_51443() - boxH - 8;
        frame(ctx, x, y, boxW, boxH, color);

        ctx.method_51439(mc.field_1772, class_2561.method_43471("hud.sniper.physgun"),
                x + 6, y + 5, color, false);
        class_2561 status = holding
                ? class_2561.method_43471("hud.sniper.physgun.holding")
                : class_2561.method_43471("hud.sniper.physgun.idle");
        ctx.method_51439(mc.field_1772, status, x + 6, y + 19, holding ? TEXT : DIM, false);

        if (holding) {
            // Shows the distance rounded to whole metres, so 7.4 reads "7m", right-aligned on the
            // status line.
            String d = String.format("%.0fm", SniperModClient.physDistance);
            int w = mc.field_1772.method_1727(d);
            ctx.method_51439(mc.field_1772, class_2561.method_43470(d), x + boxW - 6 - w, y + 19, TEXT, false);
        }
    }

    /**
     * Fills the box, then draws 1-pixel edges inside its bounds, so the outer size stays w by h.
     */
    private void frame(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + h, BG);
        ctx.method_25294(x, y, x + w, y + 1, color);
        ctx.method_25294(x, y + h - 1, x + w, y + h, color);
        ctx.method_25294(x, y, x + 1, y + h, color);
        ctx.method_25294(x + w - 1, y, x + w, y + h, color);
    }
}
