package pl.prilevel.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

import pl.prilevel.SniperMod;
import pl.prilevel.guide.client.GuideClient;
import pl.prilevel.item.GunItem;
import pl.prilevel.item.PhysGunItem;
import pl.prilevel.item.ToolgunItem;
import pl.prilevel.net.SniperNetworking;
import pl.prilevel.util.PhysGrabManager;

@Environment(EnvType.CLIENT)
public class SniperModClient implements ClientModInitializer {

    /** Our keybind category. All Sniper keybinds share it so they sit together
     *  in the controls screen. */
    public static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(SniperMod.id("general"));

    /** Whether a physgun grab is currently active. */
    public static boolean physGrabbing = false;
    /** Current grab distance, shown in the physgun HUD. */
    public static double physDistance = 6.0;

    /** Dedicated reload key (default R). */
    public static class_304 reloadKey;

    /** Opens the in-game guide (default G). */
    public static class_304 guideKey;

    /**
     * Previous-tick button states, used to detect presses and releases within the tick handler.
     */
    private boolean attackWasDown = false;
    private boolean useWasDown = false;
    /**
     * Counts down once per client tick; an automatic gun may fire again only when it reaches 0.
     */
    private int autoDelay = 0;

    @Override
    public void onInitializeClient() {
        // Custom HUD elements. We replace the vanilla crosshair with a
        // scope-aware wrapper, put the scope texture under it, and add the ammo
        // and tool panels on top.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CROSSHAIR, SniperMod.id("scope"), new ScopeOverlay());
        // The vanilla crosshair is suppressed while scoping so only the scope's own centre dot
        // shows.
        HudElementRegistry.replaceElement(VanillaHudElements.CROSSHAIR, vanilla -> (ctx, counter) -> {
            class_310 mc = class_310.method_1551();
            if (mc.field_1724 != null && GunItem.isScoping(mc.field_1724)) return;
            vanilla.render(ctx, counter);
        });
        HudElementRegistry.addLast(SniperMod.id("ammo"), new AmmoHud());
        HudElementRegistry.addLast(SniperMod.id("tools"), new ToolHud());

        reloadKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.sniper.reload",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                CATEGORY));

        guideKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.sniper.guide",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(this::tickGuns);
    }

    private void tickGuns(class_310 mc) {
        // Decremented before any early return, so the automatic-fire delay keeps running while a
        // screen is open.
        if (autoDelay > 0) autoDelay--;

        // The guide key works regardless of the held item.
        while (guideKey.method_1436()) GuideClient.open();

        // With no player, an open screen, or an unfocused window, the edge flags are cleared;
        // otherwise a button held when the screen closes could count as a fresh press.
        if (mc.field_1724 == null || mc.field_1755 != null || !mc.method_1569()) {
            // Release any physgun grab if a screen opened or the window lost focus mid-drag.
            if (physGrabbing) releaseGrab();
            attackWasDown = false;
            useWasDown = false;
            return;
        }

        boolean attackDown = mc.field_1690.field_1886.method_1434();
        boolean useDown = mc.field_1690.field_1904.method_1434();
        class_1799 main = mc.field_1724.method_6047();

        // ---- Physgun: hold-to-drag; right-click while holding sends PHYS_FREEZE and ends the grab.
        if (main.method_7909() instanceof PhysGunItem) {
            // Only a fresh press starts a grab. The distance to the crosshair target is clamped to
            // 2..32 blocks, with 6 used when there is no target.
            if (attackDown && !attackWasDown) {
                // Pressed — seed the distance from what's under the cursor.
                physDistance = class_3532.method_15350(
                        mc.field_1765 == null ? 6.0 : mc.field_1765.method_17784()
                                .method_1022(mc.field_1724.method_33571()),
                        PhysGrabManager.MIN_DIST, PhysGrabManager.MAX_DIST);
                sendPhys(SniperNetworking.PHYS_GRAB, 0f);
                physGrabbing = true;
                mc.field_1724.method_6104(class_1268.field_5808);
            } else if (!attackDown && attackWasDown && physGrabbing) {
                releaseGrab();
            } else if (physGrabbing && useDown && !useWasDown) {
                sendPhys(SniperNetworking.PHYS_FREEZE, 0f);
                physGrabbing = false;
            }
        } else if (physGrabbing) {
            // Holster/exit: let it go.
            releaseGrab();
        }

        // ---- Toolgun: fires every tick while attack is held; swings only on the initial press.
        if (main.method_7909() instanceof ToolgunItem && attackDown) {
            sendToolgun(SniperNetworking.TOOL_USE);
            if (!attackWasDown) mc.field_1724.method_6104(class_1268.field_5808);
        }

        // ---- Reload works whether or not the LMB is down.
        class_1799 held = GunItem.heldGun(mc.field_1724);
        // Presses are drained even when no gun is held, so they do not pile up and fire a reload
        // later.
        while (reloadKey.method_1436()) {
            if (held != null) ClientPlayNetworking.send(new SniperNetworking.ReloadPayload());
        }

        // ---- Guns.
        if (held != null) {
            GunItem gun = (GunItem) held.method_7909();
            boolean fire;
            if (gun.stats.automatic) {
                // Automatic guns fire on every tick the button is held once autoDelay has expired;
                // other guns only fire on the press edge.
                fire = attackDown && autoDelay <= 0;
            } else {
                fire = attackDown && !attackWasDown;
            }
            if (fire && !GunItem.isReloading(held, mc.field_1687)) {
                ClientPlayNetworking.send(new SniperNetworking.ShootPayload());
                // The gun may be held in the off hand; the swing uses whichever hand actually
                // holds it.
                mc.field_1724.method_6104(mc.field_1724.method_6047().method_7909() instanceof GunItem
                        ? class_1268.field_5808 : class_1268.field_5810);
                // The next automatic shot waits fireCooldown ticks, counted down at the start of
                // tickGuns.
                autoDelay = gun.stats.fireCooldown;
            }
        }

        attackWasDown = attackDown;
        useWasDown = useDown;
    }

    private static void releaseGrab() {
        sendPhys(SniperNetworking.PHYS_RELEASE, 0f);
        physGrabbing = false;
    }

    /** Scroll: pull/push the grabbed object (sends a delta), or cycle the
     *  toolgun mode (Shift + scroll). Returns whether the scroll was consumed. */
    public static boolean handleScroll(double vertical) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || vertical == 0 || mc.field_1755 != null) return false;
        class_1799 main = mc.field_1724.method_6047();
        if (main.method_7909() instanceof PhysGunItem && physGrabbing) {
            // Each scroll step changes the distance by 1.5 blocks, or 0.5 while sneaking, whatever
            // the scroll magnitude. The same 2..32 clamp as the grab is applied locally, while the
            // raw delta is sent.
            double delta = Math.signum(vertical) * (mc.field_1724.method_5715() ? 0.5 : 1.5);
            physDistance = class_3532.method_15350(physDistance + delta,
                    PhysGrabManager.MIN_DIST, PhysGrabManager.MAX_DIST);
            sendPhys(SniperNetworking.PHYS_DISTANCE, (float) delta);
            return true;
        }
        if (main.method_7909() instanceof ToolgunItem && mc.field_1724.method_5715()) {
            // Scrolling up cycles to the previous mode and scrolling down to the next.
            sendToolgun(vertical > 0 ? SniperNetworking.TOOL_PREV : SniperNetworking.TOOL_NEXT);
            return true;
        }
        return false;
    }

    private static void sendPhys(byte action, float delta) {
        ClientPlayNetworking.send(new SniperNetworking.PhysPayload(action, delta));
    }

    private static void sendToolgun(byte action) {
        ClientPlayNetworking.send(new SniperNetworking.ToolgunPayload(action));
    }
}
