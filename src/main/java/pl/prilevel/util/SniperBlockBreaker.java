/*
 * Counts sniper hits per block position and breaks a block once its count reaches the required
 * number. Progress lives in a static map keyed by world and position. hit prunes stale entries
 * before counting, and restarts a count when a different block now sits at that position or when
 * the position went quiet too long. Every hit plays particles and a sound; protected blocks stop
 * there, while others show a crack stage and a message until they break.
 */
package pl.prilevel.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4208;

/**
 * Tracks how many sniper hits each block took. Blocks get beaten down over several hits:
 * the required hit count depends on the block.
 */
public final class SniperBlockBreaker {

    /**
     * Measured against world.method_75260; a position not hit for longer than this loses its
     * count.
     */
    private static final long FORGET_TICKS = 200L;

    /**
     * The key is built from the world's method_27983 value and the position, so the same
     * coordinates in two worlds count separately.
     */
    private static final Map<class_4208, Progress> PROGRESS = new HashMap<>();

    private SniperBlockBreaker() {
    }

    /**
     * Compares block identity only; unlisted blocks need 1 hit, and the listed ones need 2 to 5.
     */
    public static int requiredHits(class_2680 state) {
        class_2248 b = state.method_26204();
        if (b == class_2246.field_9987) {
            return 5;
        }
        if (b == class_2246.field_10540 || b == class_2246.field_22423 || b == class_2246.field_23152) {
            return 4;
        }
        if (b == class_2246.field_22108 || b == class_2246.field_22109) {
            return 3;
        }
        if (b == class_2246.field_10201 || b == class_2246.field_10442 || b == class_2246.field_29029) {
            return 2;
        }
        return 1;
    }

    /**
     * Also true for any state passing method_26215; PhysGrabManager.start refuses the same blocks.
     */
    public static boolean isProtected(class_2680 state) {
        class_2248 b = state.method_26204();
        return state.method_26215()
                || b == class_2246.field_10499
                || b == class_2246.field_10465
                || b == class_2246.field_10369
                || b == class_2246.field_16540
                || b == class_2246.field_10525
                || b == class_2246.field_10395
                || b == class_2246.field_10263
                || b == class_2246.field_10027
                || b == class_2246.field_10398
                || b == class_2246.field_10613
                || b == class_2246.field_31037
                || b == class_2246.field_38420;
    }

    public static void hit(class_3218 world, class_2338 pos, class_2350 side, class_243 hitPos, class_1657 shooter) {
        // With multiplier 1, a block needs exactly requiredHits hits.
        hit(world, pos, side, hitPos, shooter, 1);
    }

    /** {@code multiplier} scales the number of hits the block needs. */
    public static void hit(class_3218 world, class_2338 pos, class_2350 side, class_243 hitPos, class_1657 shooter,
                           int multiplier) {
        // The effects below play on every hit, protected or not, using the state read before any
        // change.
        class_2680 state = world.method_8320(pos);

        world.method_65096(new class_2388(class_2398.field_11217, state),
                hitPos.field_1352, hitPos.field_1351, hitPos.field_1350, 25, 0.12, 0.12, 0.12, 0.35);
        world.method_65096(class_2398.field_11205, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                10, 0.05, 0.05, 0.05, 0.3);
        world.method_65096(class_2398.field_11251, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                6, 0.1, 0.1, 0.1, 0.02);
        world.method_8396(null, pos, state.method_26231().method_10595(),
                class_3419.field_15245, 0.9f, 1.3f);

        // A protected block gets only an extra particle burst, and no count is kept for it.
        if (isProtected(state)) {
            world.method_65096(class_2398.field_29644, hitPos.field_1352, hitPos.field_1351, hitPos.field_1350,
                    12, 0.1, 0.1, 0.1, 0.4);
            return;
        }

        long now = world.method_75260();
        // Pruning runs only on unprotected hits, so the map shrinks only when such hits happen.
        forgetOld(now);

        class_4208 key = class_4208.method_19443(world.method_27983(), pos.method_10062());
        Progress progress = PROGRESS.get(key);
        // A count restarts for a new key, for a different block now at that position, or after a
        // gap longer than FORGET_TICKS.
        if (progress == null || progress.block != state.method_26204() || now - progress.lastTick > FORGET_TICKS) {
            progress = new Progress();
            progress.block = state.method_26204();
            PROGRESS.put(key, progress);
        }
        progress.hits++;
        progress.lastTick = now;

        // A multiplier below 1 counts as 1; requiredHits of 3 with a multiplier of 2 needs 6 hits.
        int required = Math.max(1, requiredHits(state) * Math.max(1, multiplier));
        if (progress.hits >= required) {
            // The entry is removed before breaking, so a block placed here later starts from zero;
            // the shooter's crack display gets stage -1 instead of 0..9.
            PROGRESS.remove(key);
            world.method_8517(shooter.method_5628(), pos, -1);
            world.method_30093(pos, true, shooter, 512);
            world.method_65096(class_2398.field_11236, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5, 1, 0, 0, 0, 0);
            world.method_65096(class_2398.field_11237, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5, 12, 0.25, 0.25, 0.25, 0.02);
            world.method_8396(null, pos, class_3417.field_15152.comp_349(),
                    class_3419.field_15245, 0.7f, 1.6f);
        } else {
            // The stage is hits over required, times 10, truncated, minus 1, then clamped to 0..9:
            // 2 of 6 gives 3 - 1 = 2, and 1 of 5 gives 2 - 1 = 1.
            int stage = class_3532.method_15340((int) ((float) progress.hits / required * 10.0f) - 1, 0, 9);
            world.method_8517(shooter.method_5628(), pos, stage);
            // The message receives the block name, the hits so far and the hits required.
            shooter.method_7353(class_2561.method_43469("message.sniper.block_progress",
                    state.method_26204().method_9518(), progress.hits, required), true);
        }
    }

    /**
     * Drops every entry, from any world, whose last hit lies more than FORGET_TICKS before now.
     */
    private static void forgetOld(long now) {
        PROGRESS.entrySet().removeIf(e -> now - e.getValue().lastTick > FORGET_TICKS);
    }

    /**
     * hits starts at zero in each new Progress; block records what was hit, so a replaced block
     * restarts the count.
     */
    private static final class Progress {
        int hits;
        long lastTick;
        class_2248 block;
    }
}
