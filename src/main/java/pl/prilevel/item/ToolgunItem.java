/*
 * Implements a six-mode tool gun whose selected mode lives on the stack as an int component under
 * SniperMod.TOOL_MODE. Using the item on the server calls cycle, which steps the stored ordinal by
 * one with wraparound and reports the new mode to the player. fire takes a server player,
 * ray-casts from the eyes up to RANGE blocks against blocks and then entities, and draws a
 * particle beam. It then runs one private handler per mode and starts that mode's cooldown on the
 * stack. getMode is the single reader of the component, so an out-of-range stored value still maps
 * to a valid mode.
 */
package pl.prilevel.item;

import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_5250;

import org.jetbrains.annotations.Nullable;

import pl.prilevel.SniperMod;
import pl.prilevel.util.SniperBlockBreaker;

/**
 * Multi-mode tool gun. Using the item cycles through the modes (backwards while
 * sneaking); the active mode is stored in a data component on the stack so it
 * shows in the tooltip. {@link #fire} runs the active mode along the player's view ray.
 */
public class ToolgunItem extends class_1792 {
    /**
     * Maximum reach in blocks. It bounds the block ray and serves as the endpoint when nothing is
     * hit.
     */
    public static final double RANGE = 96.0;

    public ToolgunItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public static Mode getMode(class_1799 stack) {
        // A missing component reads as 0, which is REMOVE. floorMod wraps any stored int into
        // range: with six modes, 7 gives 1 (EXPLODE) and -1 gives 5 (GRAVITY).
        int idx = Math.floorMod(stack.method_58695(SniperMod.TOOL_MODE, 0), Mode.values().length);
        return Mode.values()[idx];
    }

    public static void setMode(class_1799 stack, Mode mode) {
        // Stores the ordinal, not the id. Reordering or inserting Mode constants therefore changes
        // the mode that existing stacks resolve to.
        stack.method_57379(SniperMod.TOOL_MODE, mode.ordinal());
    }

    public static void cycle(class_1657 player, class_1799 stack, int dir) {
        // dir is +1 or -1 from the use handler, and wrapping makes REMOVE step back to GRAVITY and
        // GRAVITY step forward to REMOVE.
        int next = Math.floorMod(getMode(stack).ordinal() + dir, Mode.values().length);
        Mode mode = Mode.values()[next];
        setMode(stack, mode);
        player.method_73183().method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15015, class_3419.field_15248, 0.5f, 1.6f);
        // The true flag sends the translated mode name as an overlay message instead of a chat
        // line.
        player.method_7353(class_2561.method_43469("message.sniper.toolgun.mode", mode.label()).method_27692(class_124.field_1075), true);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Cycling runs only on the server side, so the change to the stack is made once. The
        // client still receives the same return constant.
        if (!world.method_8608()) {
            cycle(user, stack, user.method_5715() ? -1 : 1);
        }
        return class_1269.field_5812;
    }

    /** Server-side: runs a mode along the player's view ray. */
    public static void fire(class_3222 player) {
        class_1799 stack = player.method_6047();
        // Only the main-hand stack counts. A tool gun held in the off hand never fires.
        if (!(stack.method_7909() instanceof ToolgunItem)) return;
        // Returns early while the stack is on cooldown, so no beam, sound or effect happens until
        // the cooldown set at the end of the previous shot expires.
        if (player.method_7357().method_7904(stack)) return;

        Mode mode = getMode(stack);
        class_3218 world = player.method_51469();
        class_243 origin = player.method_5836(1.0f);
        class_243 direction = player.method_5828(1.0f).method_1029();

        // The block ray runs the full RANGE from the eye position along the normalized look
        // vector, with the player passed as the context entity.
        class_3965 blockHit = world.method_17742(new class_3959(
                origin, origin.method_1019(direction.method_1021(RANGE)),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        // On a miss the segment ends at full range. Otherwise it ends at the exact block hit
        // point, so the entity search below cannot reach past a wall.
        class_243 endHit = blockHit.method_17783() == class_239.class_240.field_1333
                ? origin.method_1019(direction.method_1021(RANGE)) : blockHit.method_17784();
        // Searches entities whose boxes meet the segment, inside its bounding box grown by 1.0.
        // Spectators, non-hittable entities and the shooter are excluded, and the limit is the
        // squared length of the segment.
        class_3966 entityHit = class_1675.method_18075(player, origin, endHit,
                new class_238(origin, endHit).method_1014(1.0),
                entity -> !entity.method_7325() && entity.method_5863() && entity != player,
                origin.method_1025(endHit));
        // An entity hit takes priority for the target point. targetBlock can still be set when an
        // entity stands in front of a block, and each handler chooses which one to use.
        class_243 target = entityHit != null ? entityHit.method_17784() : endHit;
        class_1297 targetEntity = entityHit != null ? entityHit.method_17782() : null;
        class_2338 targetBlock = blockHit.method_17783() == class_239.class_240.field_1332 ? blockHit.method_17777() : null;

        // The beam ends at the chosen target, so it stops at an entity in front of a wall rather
        // than at the wall.
        beam(world, origin, direction, origin.method_1022(target));
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14891, class_3419.field_15248, 0.4f, 1.8f);

        switch (mode) {
            case REMOVE -> remove(world, player, targetBlock, targetEntity, target);
            case EXPLODE -> explode(world, player, target);
            case LIGHTNING -> lightning(world, target);
            case FIRE -> ignite(world, blockHit, targetEntity, target);
            case TELEPORT -> teleport(world, player, blockHit, target);
            case GRAVITY -> gravity(world, player, target);
        }
        // The cooldown is applied after every shot, even when the handler did nothing, such as a
        // protected block, a miss in FIRE mode or a null lightning entity.
        player.method_7357().method_62835(stack, mode.cooldown);
    }

    private static void remove(class_3218 world, class_3222 player, @Nullable class_2338 pos,
                               @Nullable class_1297 hitEntity, class_243 target) {
        // Players are never discarded. When the hit entity is a player the block branch runs
        // instead, so a block behind that player can be removed.
        if (hitEntity != null && !(hitEntity instanceof class_1657)) {
            world.method_65096(class_2398.field_11237, target.field_1352, target.field_1351, target.field_1350, 25, 0.3, 0.3, 0.3, 0.05);
            world.method_65096(class_2398.field_29644, target.field_1352, target.field_1351, target.field_1350, 20, 0.3, 0.3, 0.3, 0.2);
            hitEntity.method_31472();
            world.method_43128(null, target.field_1352, target.field_1351, target.field_1350, class_3417.field_14770, class_3419.field_15248, 0.8f, 0.8f);
        } else if (pos != null) {
            class_2680 state = world.method_8320(pos);
            // A state reported by SniperBlockBreaker.isProtected is refused with an overlay
            // message, and no particles or sound are produced.
            if (SniperBlockBreaker.isProtected(state)) {
                player.method_7353(class_2561.method_43471("message.sniper.toolgun.protected").method_27692(class_124.field_1061), true);
                return;
            }
            world.method_65096(class_2398.field_29644, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 18, 0.35, 0.35, 0.35, 0.15);
            // Plays the break sound taken from the block's own sound group, so each material
            // sounds different.
            world.method_8396(null, pos, state.method_26231().method_10595(), class_3419.field_15245, 0.8f, 1.4f);
            // Removes the block without the flag set, through the world's block-removal call
            // rather than by placing another block.
            world.method_8650(pos, false);
        }
    }

    private static void explode(class_3218 world, class_3222 player, class_243 target) {
        // The explosion is attributed to the player and has a fixed strength of 3.6 at the target
        // point.
        world.method_8437(player, target.field_1352, target.field_1351, target.field_1350, 3.6f, class_1937.class_7867.field_40891);
        world.method_65096(class_2398.field_11221, target.field_1352, target.field_1351, target.field_1350, 1, 0, 0, 0, 0);
    }

    private static void lightning(class_3218 world, class_243 target) {
        // Entity creation can return null, so the bolt is only positioned and added to the world
        // when one was made.
        class_1538 bolt = class_1299.field_6112.method_5883(world, class_3730.field_16461);
        if (bolt != null) {
            bolt.method_24203(target.field_1352, target.field_1351, target.field_1350);
            world.method_8649(bolt);
        }
    }

    private static void ignite(class_3218 world, class_3965 blockHit, @Nullable class_1297 hitEntity, class_243 target) {
        if (hitEntity != null) {
            // Sets the entity alight for 10 seconds. Entity hits take priority over the block
            // behind them.
            hitEntity.method_5639(10.0f);
            world.method_65096(class_2398.field_11240, target.field_1352, target.field_1351, target.field_1350, 25, 0.3, 0.4, 0.3, 0.05);
        } else if (blockHit.method_17783() == class_239.class_240.field_1332) {
            // Fire goes into the cell next to the struck face. For example, hitting the top of a
            // block at (0,64,0) targets (0,65,0).
            class_2338 fire = blockHit.method_17777().method_10093(blockHit.method_17780());
            // Fire is placed only if that cell is air, but the particles and sound still play when
            // it is not. A complete miss reaches neither branch and produces no effect.
            if (world.method_8320(fire).method_26215()) {
                world.method_8501(fire, class_2246.field_10036.method_9564());
            }
            world.method_65096(class_2398.field_11240, target.field_1352, target.field_1351, target.field_1350, 30, 0.35, 0.35, 0.35, 0.03);
            world.method_8396(null, fire, class_3417.field_15013, class_3419.field_15248, 0.9f, 1.0f);
        }
    }

    private static void teleport(class_3218 world, class_3222 player, class_3965 blockHit, class_243 target) {
        // For a block hit the destination is the bottom centre of the cell in front of the struck
        // face, so the player stands beside or on the block rather than inside it. Otherwise the
        // destination is the entity hit point or the full-range end.
        class_243 dest = blockHit.method_17783() == class_239.class_240.field_1332
                ? class_243.method_24955(blockHit.method_17777().method_10093(blockHit.method_17780())) : target;
        world.method_65096(class_2398.field_11214, player.method_23317(), player.method_23318() + 1, player.method_23321(), 40, 0.4, 0.8, 0.4, 0.4);
        // The empty flag set makes all coordinates absolute, and the current yaw and pitch are
        // passed back so the view direction is unchanged.
        player.method_48105(world, dest.field_1352, dest.field_1351, dest.field_1350, Set.of(), player.method_36454(), player.method_36455(), false);
        // Clearing the fall distance stops a fall that began before the teleport from dealing
        // damage at the destination.
        player.field_6017 = 0;
        world.method_65096(class_2398.field_11214, dest.field_1352, dest.field_1351 + 1, dest.field_1350, 40, 0.4, 0.8, 0.4, 0.4);
        world.method_43128(null, dest.field_1352, dest.field_1351, dest.field_1350, class_3417.field_14879, class_3419.field_15248, 0.8f, 1.0f);
    }

    /** Flings nearby entities away from and above the hit point and lifts nearby blocks. */
    private static void gravity(class_3218 world, class_3222 player, class_243 center) {
        // A cube reaching 6 blocks from the centre on every axis, 12 blocks wide in all.
        class_238 area = new class_238(center, center).method_1014(6.0);
        for (class_1297 entity : world.method_8333(player, area, e -> !e.method_7325())) {
            // The push is the unit vector from the centre to the entity, scaled to 0.6, plus 1.3
            // upward. An entity 3 blocks due east gets (0.6, 1.3, 0). One exactly at the centre
            // has a zero direction and gets only (0, 1.3, 0).
            class_243 push = entity.method_73189().method_1020(center).method_1029().method_1021(0.6).method_1031(0.0, 1.3, 0.0);
            entity.method_18799(entity.method_18798().method_1019(push));
            entity.field_64356 = true;
            if (entity instanceof class_1309 living) living.field_6017 = 0;
        }
        // Launch up to 40 nearby blocks upwards as falling block entities.
        int lifted = 0;
        class_2338 origin = class_2338.method_49638(center);
        // Scans x and z from -2 to +2 and y from -1 to +2 around the centre block: 100 positions,
        // of which at most 40 are lifted.
        for (class_2338 pos : class_2338.method_10097(origin.method_10069(-2, -1, -2), origin.method_10069(2, 2, 2))) {
            if (lifted >= 40) break;
            class_2680 state = world.method_8320(pos);
            if (state.method_26215() || SniperBlockBreaker.isProtected(state)) continue;
            // Blocks that hold a block entity are skipped along with air and protected states.
            if (world.method_8321(pos) != null) continue;
            // The iterated position is mutable and reused by the loop, so an immutable copy is
            // handed to the falling block.
            class_1540 falling = class_1540.method_40005(world, pos.method_10062(), state);
            // Upward speed lies in [0.55, 0.8), because the random double is in [0, 1) and is
            // scaled by 0.25.
            falling.method_18800(0, 0.55 + world.field_9229.method_43058() * 0.25, 0);
            falling.field_64356 = true;
            lifted++;
        }
        world.method_65096(class_2398.field_11204, center.field_1352, center.field_1351, center.field_1350, 30, 1.2, 0.4, 1.2, 0.05);
        world.method_43128(null, center.field_1352, center.field_1351, center.field_1350, class_3417.field_38830, class_3419.field_15248, 0.6f, 1.4f);
    }

    /** Trail particles along the firing ray so each shot has a visible effect. */
    private static void beam(class_3218 world, class_243 origin, class_243 direction, double length) {
        // One particle every 0.7 blocks, starting 1 block out so none spawn at the eye. A target
        // 10 blocks away gives d = 1.0 to 9.4, which is 13 particles. A target within 1 block
        // gives none.
        for (double d = 1.0; d < length; d += 0.7) {
            class_243 p = origin.method_1019(direction.method_1021(d));
            world.method_65096(class_2398.field_11207, p.field_1352, p.field_1351 - 0.15, p.field_1350, 1, 0, 0, 0, 0);
        }
    }

    /**
     * Returns false for every block, so the gun is refused for breaking blocks while held.
     */
    @Override
    public boolean method_7885(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1309 miner) {
        return false;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        Mode mode = getMode(stack);
        // Shows the current mode name, then its description, then two fixed usage hints.
        tooltip.accept(class_2561.method_43469("tooltip.sniper.toolgun.mode", mode.label()).method_27692(class_124.field_1075));
        tooltip.accept(mode.description().method_27692(class_124.field_1063));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.toolgun.use").method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.toolgun.switch").method_27692(class_124.field_1080));
    }

    public enum Mode {
        /**
         * Each constant holds the id used in both translation keys, the cooldown in ticks applied
         * after firing, and a packed ARGB colour.
         */
        REMOVE("remove", 2, -9445216),
        EXPLODE("explode", 20, -2069956),
        LIGHTNING("lightning", 15, -7354113),
        FIRE("fire", 6, -23236),
        TELEPORT("teleport", 20, -3695617),
        GRAVITY("gravity", 30, -8396580);

        public final String id;
        public final int cooldown;
        public final int color; // ARGB

        Mode(String id, int cooldown, int color) {
            this.id = id;
            this.cooldown = cooldown;
            this.color = color;
        }

        public class_5250 label() {
            // Built fresh on each call as a mutable text, so callers such as the tooltip can apply
            // formatting without sharing state.
            return class_2561.method_43471("toolgun.sniper.mode." + id);
        }

        public class_5250 description() {
            return class_2561.method_43471("toolgun.sniper.desc." + id);
        }
    }
}
