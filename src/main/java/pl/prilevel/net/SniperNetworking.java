/*
 * Declares the four client-to-server payloads the gun items use and, on the server, sends each one
 * to its handler. registerServer first registers the payload types and then the receivers. Each
 * receiver queues its work through server.execute, so the handlers run as server tasks rather than
 * inside the receiver callback. The physgun and toolgun receivers read an action byte whose codes
 * are the constants below. They act only while the stack from method_6047 still holds the matching
 * item class, and they ignore unknown codes.
 */
package pl.prilevel.net;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import pl.prilevel.SniperMod;
import pl.prilevel.item.GunItem;
import pl.prilevel.item.PhysGunItem;
import pl.prilevel.item.ToolgunItem;
import pl.prilevel.util.PhysGrabManager;

/** Packet definitions and server-side receivers. */
public final class SniperNetworking {

    /**
     * Action codes carried in PhysPayload.action: 0 starts a grab, 1 releases, 2 releases and
     * freezes, and 3 changes the hold distance by the payload's delta.
     */
    public static final byte PHYS_GRAB = 0;
    public static final byte PHYS_RELEASE = 1;
    public static final byte PHYS_FREEZE = 2;
    public static final byte PHYS_DISTANCE = 3;

    /** Toolgun actions. */
    public static final byte TOOL_USE = 0;
    /**
     * These become the step passed to ToolgunItem.cycle: +1 for NEXT and -1 for PREV.
     */
    public static final byte TOOL_NEXT = 1;
    public static final byte TOOL_PREV = 2;

    private SniperNetworking() {
    }

    /**
     * registerServer calls this before it adds any receiver.
     */
    public static void registerPayloads() {
        PayloadTypeRegistry.playC2S().register(ShootPayload.ID, ShootPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ReloadPayload.ID, ReloadPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(PhysPayload.ID, PhysPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ToolgunPayload.ID, ToolgunPayload.CODEC);
    }

    public static void registerServer() {
        registerPayloads();

        // Shoot and reload carry no data, so the receiver only schedules the GunItem call for the
        // sending player.
        ServerPlayNetworking.registerGlobalReceiver(ShootPayload.ID,
                (payload, context) -> context.server().execute(() -> GunItem.tryShoot(context.player())));
        ServerPlayNetworking.registerGlobalReceiver(ReloadPayload.ID,
                (payload, context) -> context.server().execute(() -> GunItem.tryReload(context.player())));
        ServerPlayNetworking.registerGlobalReceiver(PhysPayload.ID, (payload, context) -> context.server().execute(() -> {
            class_3222 player = context.player();
            // The held item is checked when the task runs, so a player who switched items in the
            // meantime is ignored.
            if (!(player.method_6047().method_7909() instanceof PhysGunItem)) {
                return;
            }
            switch (payload.action()) {
                case PHYS_GRAB -> PhysGrabManager.start(player);
                case PHYS_RELEASE -> PhysGrabManager.stop(player, false);
                case PHYS_FREEZE -> PhysGrabManager.stop(player, true);
                // The raw float delta is forwarded unchecked; PhysGrabManager.adjust clamps the
                // resulting distance, not the delta.
                case PHYS_DISTANCE -> PhysGrabManager.adjust(player, payload.delta());
                default -> {
                }
            }
        }));
        ServerPlayNetworking.registerGlobalReceiver(ToolgunPayload.ID, (payload, context) -> context.server().execute(() -> {
            class_3222 player = context.player();
            // As for the physgun, the packet is dropped unless a toolgun is held when the task
            // runs.
            if (!(player.method_6047().method_7909() instanceof ToolgunItem)) {
                return;
            }
            switch (payload.action()) {
                case TOOL_USE -> ToolgunItem.fire(player);
                case TOOL_NEXT -> ToolgunItem.cycle(player, player.method_6047(), 1);
                case TOOL_PREV -> ToolgunItem.cycle(player, player.method_6047(), -1);
                default -> {
                }
            }
        }));
    }

    /** Asks the server to fire the held gun. */
    public record ShootPayload() implements class_8710 {
        public static final class_8710.class_9154<ShootPayload> ID = new class_8710.class_9154<>(SniperMod.id("shoot"));
        /**
         * The record has no fields, so the codec is built from a single instance.
         */
        public static final class_9139<class_2540, ShootPayload> CODEC = class_9139.method_56431(new ShootPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Asks the server to start a reload. */
    public record ReloadPayload() implements class_8710 {
        public static final class_8710.class_9154<ReloadPayload> ID = new class_8710.class_9154<>(SniperMod.id("reload"));
        public static final class_9139<class_2540, ReloadPayload> CODEC = class_9139.method_56431(new ReloadPayload());

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Physgun control: action plus a distance delta for the adjust action. */
    public record PhysPayload(byte action, float delta) implements class_8710 {
        public static final class_8710.class_9154<PhysPayload> ID = new class_8710.class_9154<>(SniperMod.id("phys"));
        /**
         * Writes the action byte and then the float delta, and rebuilds the record through its
         * constructor in the same order.
         */
        public static final class_9139<class_2540, PhysPayload> CODEC = class_9139.method_56435(
                class_9135.field_48548, PhysPayload::action,
                class_9135.field_48552, PhysPayload::delta,
                PhysPayload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /** Toolgun control: fire the tool or cycle to the next / previous one. */
    public record ToolgunPayload(byte action) implements class_8710 {
        public static final class_8710.class_9154<ToolgunPayload> ID = new class_8710.class_9154<>(SniperMod.id("toolgun"));
        /**
         * Single-field codec carrying only the action byte.
         */
        public static final class_9139<class_2540, ToolgunPayload> CODEC = class_9139.method_56434(
                class_9135.field_48548, ToolgunPayload::action,
                ToolgunPayload::new);

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }
}
