/*
 * Gives each player one guide book the first time they join. GuideGivenState, kept in the
 * overworld's persistent state, remembers who already got one, so later joins and restarts give
 * none. A full inventory drops the book at the player.
 */
package pl.prilevel.guide;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import pl.prilevel.SniperMod;

/** Hands out the Sniper Guide Book once per player. */
public final class GuideGiver {
    private GuideGiver() {
    }

    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            GuideGivenState state = server.method_30002().method_17983().method_17924(GuideGivenState.TYPE);
            if (state.markGiven(player.method_5667())) {
                class_1799 book = new class_1799(SniperMod.GUIDE);
                if (!player.method_31548().method_7394(book)) player.method_7328(book, false);
            }
        });
    }
}
