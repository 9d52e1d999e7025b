package pl.prilevel.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import pl.prilevel.SniperMod;
import pl.prilevel.item.GunItem;

/** Draws the scope texture full-height while the player is scoping, with
 *  black side bars and a center dot. */
@Environment(EnvType.CLIENT)
public class ScopeOverlay implements HudElement {

    public static final class_2960 TEXTURE = SniperMod.id("textures/misc/scope.png");
    // Sample region of the source texture (square).
    private static final int TEX_SIZE = 512;
    private static final int BLACK = 0xFF000000;

    @Override
    public void render(class_332 ctx, class_9779 counter) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || !GunItem.isScoping(mc.field_1724)) return;

        int w = ctx.method_51421();
        int h = ctx.method_51443();
        // The square is as wide as the screen is tall and centred horizontally. On a 1920x1080
        // screen x = 420; on a screen taller than wide x goes negative and the texture overflows
        // both sides.
        int x = (w - h) / 2; // letterbox so the circle stays round on any aspect

        // The full 512x512 region is scaled into an h-by-h square.
        ctx.method_25302(class_10799.field_56883, TEXTURE, x, 0, 0f, 0f, h, h, TEX_SIZE, TEX_SIZE, TEX_SIZE, TEX_SIZE);

        // Fill the side gutters when the window is wider than tall.
        if (x > 0) {
            ctx.method_25294(0, 0, x, h, BLACK);
            ctx.method_25294(x + h, 0, w, h, BLACK);
        }

        // Center dot.
        int cx = w / 2, cy = h / 2;
        // A 4x4 translucent shadow under a 2x2 red dot, both centred on the integer screen
        // midpoint.
        ctx.method_25294(cx - 2, cy - 2, cx + 2, cy + 2, 0x55000000);
        ctx.method_25294(cx - 1, cy - 1, cx + 1, cy + 1, 0xFFE41F20);
    }
}
