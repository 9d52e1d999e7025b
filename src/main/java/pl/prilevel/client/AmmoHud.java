/*
 * Draws the bottom-right ammo panel for the gun returned by GunItem.heldGun. It reads the magazine
 * size, loaded ammo, reserve count and reload progress from GunItem each frame, then paints a
 * framed box with the gun name and an optional automatic badge. A reloading gun gets only a
 * progress bar and a percentage, and the method returns early. Otherwise it draws the magazine as
 * segments or a bar, an "ammo / mag" counter, the reserve count, and either a shot-cooldown bar or
 * an empty-magazine hint.
 */
package pl.prilevel.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import pl.prilevel.item.GunItem;

/** Bottom-right ammo panel: held gun name, magazine segments (squares for small
 *  mags, a thin bar for big ones), reloading state, and reserve count. Re-fits
 *  itself for any magazine size. */
@Environment(EnvType.CLIENT)
public class AmmoHud implements HudElement {

    private static final int BG = 0xB01A1A14;
    private static final int FRAME = 0xFFE0503C;
    private static final int FRAME_RELOAD = 0xFF6FE0B0;
    private static final int LOADED = 0xFFFFD24A;
    private static final int EMPTY = 0x40FFFFFF;
    private static final int TEXT = 0xFFF2E9C0;
    private static final int RED = 0xFFE04A4A;

    @Override
    public void render(class_332 ctx, class_9779 counter) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        // Nothing is drawn without a player or while the HUD-hidden option is set; a null from
        // heldGun also ends the frame.
        if (player == null || mc.field_1690.field_1842) return;
        class_1799 stack = GunItem.heldGun(player);
        if (stack == null) return;
        float tickDelta = counter.method_60637(false);

        GunItem gun = (GunItem) stack.method_7909();
        int mag = gun.magSize();
        int ammo = GunItem.getAmmo(stack);
        // When the player's ability flag is set, reserve becomes -1, which later prints as ∞
        // instead of counting reserve ammo.
        int reserve = player.method_31549().field_7477 ? -1 : gun.countReserve(player);
        float reload = GunItem.reloadProgress(stack, mc.field_1687);
        // reloadProgress signals "not reloading" with a negative value; a value from 0 to 1 is the
        // share done, used for the bar width and the percentage.
        boolean reloading = reload >= 0f;

        int boxW = 112, boxH = 52;
        // The box sits 8 pixels in from the right and bottom edges of the scaled screen.
        int x = ctx.method_51421() - boxW - 8;
        int y = ctx.method_51443() - boxH - 8;

        int frame = reloading ? FRAME_RELOAD : FRAME;
        // Fills the background first, then four 1-pixel edges in the frame colour, which turns to
        // FRAME_RELOAD during a reload.
        ctx.method_25294(x, y, x + boxW, y + boxH, BG);
        ctx.method_25294(x, y, x + boxW, y + 1, frame);
        ctx.method_25294(x, y + boxH - 1, x + boxW, y + boxH, frame);
        ctx.method_25294(x, y, x + 1, y + boxH, frame);
        ctx.method_25294(x + boxW - 1, y, x + boxW, y + boxH, frame);

        // Gun name in the frame color.
        ctx.method_51439(mc.field_1772, stack.method_7964(), x + 6, y + 5, frame, false);

        // Automatic guns get a badge.
        if (gun.stats.automatic) {
            class_5250 auto = class_2561.method_43471("hud.sniper.auto");
            int aw = mc.field_1772.method_27525(auto);
            // Right-aligns the badge: its left edge is the box's right edge minus 6 of padding
            // minus the text width.
            ctx.method_51439(mc.field_1772, auto, x + boxW - 6 - aw, y + 5, 0xFF9FF0FF, false);
        }

        int rowY = y + 18;
        if (reloading) {
            ctx.method_51439(mc.field_1772, class_2561.method_43471("hud.sniper.reloading"),
                    x + 6, rowY, TEXT, false);
            int barW = boxW - 12;
            int barY = rowY + 12;
            ctx.method_25294(x + 6, barY, x + 6 + barW, barY + 7, 0x50000000);
            // The fill width scales with progress: at 0.4 the bar covers Math.round(100 * 0.4) =
            // 40 of its 100 pixels.
            ctx.method_25294(x + 6, barY, x + 6 + Math.round(barW * reload), barY + 7, FRAME_RELOAD);
            ctx.method_25294(x + 6, barY, x + 6 + barW, barY + 1, EMPTY);
            String pct = Math.round(reload * 100) + "%";
            int pw = mc.field_1772.method_1727(pct);
            ctx.method_51439(mc.field_1772, class_2561.method_43470(pct), x + boxW / 2 - pw / 2, barY + 11, TEXT, false);
            // Returning here skips the magazine, counter, reserve and cooldown rows for the whole
            // reload.
            return;
        }

        // Magazine visual: segments for small clips, a bar for big ones.
        if (mag <= 12) {
            int gap = 3;
            // Splits the 100 inner pixels among the slots after the 3-pixel gaps. For mag 5, (100
            // - 12) / 5 = 17 pixels each; for mag 12, (100 - 33) / 12 = 5. Slots are never
            // narrower than 4.
            int slotW = Math.max(4, (boxW - 12 - (mag - 1) * gap) / mag);
            int slotH = 7;
            for (int i = 0; i < mag; i++) {
                int sx = x + 6 + i * (slotW + gap);
                boolean full = i < ammo;
                ctx.method_25294(sx, rowY, sx + slotW, rowY + slotH, full ? LOADED : EMPTY);
                // The lighter 3-pixel highlight only fits on loaded slots at least 8 pixels wide.
                if (full && slotW >= 8) ctx.method_25294(sx + slotW - 3, rowY + 1, sx + slotW, rowY + slotH - 1, 0xFFFFF3D0);
            }
        } else {
            int barW = boxW - 12;
            int barH = 8;
            ctx.method_25294(x + 6, rowY, x + 6 + barW, rowY + barH, EMPTY);
            // The fill is proportional: 30 of 40 rounds gives Math.round(100 * 0.75) = 75 pixels.
            int filled = Math.round(barW * ((float) ammo / mag));
            ctx.method_25294(x + 6, rowY, x + 6 + filled, rowY + barH,
                    ammo > mag / 4 ? LOADED : 0xFFE0803C);
            // For mag 40 this draws 7 ticks, at rounds 5, 10, …, 35; the position at mag itself is
            // skipped.
            for (int i = 5; i < mag; i += 5) { // tick marks every 5 rounds
                int tx = x + 6 + Math.round(barW * ((float) i / mag));
                ctx.method_25294(tx, rowY, tx + 1, rowY + barH, 0x60000000);
            }
        }

        String counterText = ammo + " / " + mag;
        // The counter turns red at zero ammo.
        ctx.method_51439(mc.field_1772, class_2561.method_43470(counterText), x + 6, y + 31, ammo > 0 ? TEXT : RED, false);

        class_5250 reserveText = reserve < 0
                ? class_2561.method_43470("∞")
                : class_2561.method_43470("x" + reserve);
        int rw = mc.field_1772.method_27525(reserveText);
        ctx.method_51439(mc.field_1772, reserveText, x + boxW - 6 - rw, y + 31, 0xFFBFDFFF, false);

        // Shot-delay sweep: thin bar draining while the gun cools down.
        float cooldown = player.method_7357().method_7905(stack, tickDelta);
        // The bar grows as the cooldown fraction falls: at 0.25 it fills Math.round(100 * 0.75) =
        // 75 pixels.
        if (cooldown > 0f) {
            int barW = boxW - 12;
            int filled = Math.round(barW * (1f - cooldown));
            ctx.method_25294(x + 6, y + boxH - 8, x + 6 + barW, y + boxH - 6, EMPTY);
            ctx.method_25294(x + 6, y + boxH - 8, x + 6 + filled, y + boxH - 6, 0xFF80CFFF);
        } else if (ammo == 0) {
            // The reload hint shows only when no cooldown is running and the magazine is empty.
            ctx.method_51439(mc.field_1772, class_2561.method_43471("hud.sniper.reload_hint"),
                    x + 6, y + boxH - 11, RED, false);
        }
    }
}
