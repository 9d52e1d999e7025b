/*
 * Keeps at most one grab per player, keyed by UUID in a static map. The network receivers change
 * that map through start, stop and adjust, and tick walks it on each call. start casts a ray up to
 * REACH, takes an entity hit in front of the block hit, and otherwise lifts the hit block into a
 * falling block entity; either way it stores a hold distance clamped to MIN_DIST..MAX_DIST. tick
 * steers each held entity toward the point that far along the look line and drops grabs that
 * became invalid. stop either releases with damped velocity or freezes, which for a block means
 * placing it back.
 */
package pl.prilevel.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1675;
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
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.server.MinecraftServer;

import pl.prilevel.item.PhysGunItem;

/**
 * Server-side physics grab for {@link PhysGunItem}: hold an entity, drag it along your
 * look line, adjust the distance, then drop it or freeze it in place.
 *
 * Block grabs move a falling block entity instead and place it back as a block when frozen.
 */
public final class PhysGrabManager {

    /**
     * REACH bounds the grab ray; MIN_DIST and MAX_DIST bound the hold distance both at grab time
     * and after every adjust.
     */
    public static final double REACH = 40.0;
    public static final double MIN_DIST = 2.0;
    public static final double MAX_DIST = 32.0;

    /**
     * fromBlock marks an entity start created from a block, and ticks counts how long tick has
     * moved it, which drives the every-other-tick beam.
     */
    public static final class Grab {
        public class_1297 entity;
        public boolean fromBlock;
        public double distance;
        public int ticks;
    }

    /**
     * Reached from tasks the receivers queue through server.execute, and from tick.
     */
    private static final Map<UUID, Grab> GRABS = new HashMap<>();

    private PhysGrabManager() {
    }

    public static boolean isGrabbing(class_3222 player) {
        return GRABS.containsKey(player.method_5667());
    }

    public static double distance(class_3222 player) {
        Grab g = GRABS.get(player.method_5667());
        // Returns 0.0 without a grab, a value a real grab never has, since its distance is at
        // least MIN_DIST.
        return g == null ? 0.0 : g.distance;
    }

    public static void start(class_3222 player) {
        // A request while already grabbing is ignored instead of replacing the held entity.
        if (GRABS.containsKey(player.method_5667())) {
            return;
        }
        class_3218 world = player.method_51469();
        class_243 start = player.method_5836(1.0f);
        // The direction is normalized so that REACH is measured in blocks along the look line.
        class_243 dir = player.method_5828(1.0f).method_1029();
        class_243 end = start.method_1019(dir.method_1021(REACH));

        class_3965 blockHit = world.method_17742(new class_3959(start, end,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
        // On a miss the entity search runs the full reach; otherwise it stops at the block, so
        // entities behind it cannot be picked.
        class_243 stopAt = blockHit.method_17783() == class_239.class_240.field_1333 ? end : blockHit.method_17784();

        // The search box spans the segment grown by 1 on each side; the filter skips the player
        // itself and any entity failing the two checks.
        class_3966 entityHit = class_1675.method_18075(player, start, stopAt,
                new class_238(start, stopAt).method_1014(1.0),
                e -> !e.method_7325() && e.method_5863() && e != player, start.method_1025(stopAt));

        Grab grab = new Grab();
        if (entityHit != null) {
            class_1297 target = entityHit.method_17782();
            // A player target is refused unless the server passes the method_3724 check, and no
            // grab is stored.
            if (target instanceof class_3222 && !world.method_8503().method_3724()) {
                return;
            }
            // An entity frozen earlier gets its gravity back once it is grabbed again.
            target.method_5875(false);
            grab.entity = target;
            grab.fromBlock = false;
            // Distance is measured from eye to target and clamped, so a target 1.2 away is held at
            // 2.0 and one 35 away at 32.0.
            grab.distance = class_3532.method_15350(
                    player.method_33571().method_1022(target.method_73189()), MIN_DIST, MAX_DIST);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14703, class_3419.field_15248, 0.35f, 1.9f);
        } else if (blockHit.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = blockHit.method_17777();
            class_2680 state = world.method_8320(pos);
            // Protected blocks and positions with a non-null method_8321 result are refused with a
            // message.
            if (SniperBlockBreaker.isProtected(state) || world.method_8321(pos) != null) {
                player.method_7353(class_2561.method_43471("message.sniper.phys.cant").method_27692(class_124.field_1061), true);
                return;
            }
            // The falling block is made with gravity off and zero velocity, and field_7192 is set
            // to 1, the value tick keeps rewriting on every tick.
            class_1540 fbe = class_1540.method_40005(world, pos, state);
            fbe.method_5875(true);
            fbe.method_18799(class_243.field_1353);
            fbe.field_7192 = 1;
            grab.entity = fbe;
            grab.fromBlock = true;
            grab.distance = class_3532.method_15350(
                    player.method_33571().method_1022(class_243.method_24953(pos)), MIN_DIST, MAX_DIST);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14703, class_3419.field_15248, 0.4f, 1.6f);
        } else {
            // Neither an entity nor a block was hit, so nothing is stored.
            return;
        }
        // The grab is stored only after a successful hit, so every early return leaves the map
        // unchanged.
        GRABS.put(player.method_5667(), grab);
    }

    public static void stop(class_3222 player, boolean freeze) {
        // Removing first makes a repeated release, or a release with no grab, a silent no-op.
        Grab grab = GRABS.remove(player.method_5667());
        if (grab == null || grab.entity == null) {
            return;
        }
        class_3218 world = player.method_51469();
        class_1297 e = grab.entity;

        if (grab.fromBlock && e instanceof class_1540 fbe) {
            if (freeze) {
                // The entity position is raised by 0.1 before it becomes a block position.
                class_2338 pos = class_2338.method_49638(fbe.method_73189().method_1031(0, 0.1, 0));
                class_2680 state = fbe.method_6962();
                // Placement needs that cell to pass method_26215 and the state to pass
                // method_26184 there; otherwise control falls through to a plain release below.
                if (world.method_8320(pos).method_26215() && state.method_26184(world, pos)) {
                    world.method_8501(pos, state);
                    // The falling entity is removed once the block is placed, and the return skips
                    // the release sound.
                    fbe.method_31472();
                    world.method_8396(null, pos, state.method_26231().method_10598(), class_3419.field_15245, 0.9f, 1.0f);
                    world.method_65096(class_2398.field_29644, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                            pos.method_10260() + 0.5, 12, 0.4, 0.4, 0.4, 0.05);
                    return;
                }
            }
            // On release, gravity comes back and the steering velocity from tick is cut to 40%, so
            // (5, 0, 0) becomes (2, 0, 0).
            fbe.method_5875(false);
            fbe.method_18799(fbe.method_18798().method_1021(0.4));
        } else {
            if (freeze) {
                e.method_18799(class_243.field_1353);
                // A frozen entity keeps zero velocity with the same flag tick sets while held, and
                // hangs where it is with gravity off.
                e.field_64356 = true;
                e.method_5875(true);
            }
            // Living entities get field_6017 reset again on release, whether frozen or not.
            if (e instanceof class_1309 living) {
                living.field_6017 = 0.0;
            }
        }
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_19344, class_3419.field_15248, 0.3f, 1.8f);
    }

    /**
     * Adds the delta and clamps the result, so 31 + 3 gives 32 and 3 - 5 gives 2; without a grab
     * nothing happens.
     */
    public static void adjust(class_3222 player, double delta) {
        Grab grab = GRABS.get(player.method_5667());
        if (grab == null) {
            return;
        }
        grab.distance = class_3532.method_15350(grab.distance + delta, MIN_DIST, MAX_DIST);
    }

    public static void tick(MinecraftServer server) {
        if (GRABS.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<UUID, Grab>> it = GRABS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Grab> entry = it.next();
            // The player is looked up by the map key; a player who is no longer found makes the
            // grab invalid.
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            Grab grab = entry.getValue();
            // A grab is dropped when the player or entity is gone, the entity fails method_5805,
            // the player fails method_31481, the two are in different worlds, or the held item is
            // no longer a physgun.
            boolean valid = player != null && grab.entity != null && grab.entity.method_5805()
                    && !player.method_31481()
                    && player.method_51469() == grab.entity.method_73183()
                    && player.method_6047().method_7909() instanceof PhysGunItem;
            if (!valid) {
                // Only a falling block gets its gravity back here; other entities keep whatever
                // start or earlier ticks set.
                if (grab.entity instanceof class_1540 fbe) {
                    fbe.method_5875(false);
                }
                // Removing through the iterator keeps the loop valid while entries are dropped.
                it.remove();
                continue;
            }
            grab.ticks++;

            class_3218 world = player.method_51469();
            class_1297 e = grab.entity;
            class_243 target = player.method_33571().method_1019(player.method_5828(1.0f).method_1021(grab.distance));
            // Aims the entity's vertical middle, its position raised by half its height, at the
            // point hold-distance ahead of the eye.
            class_243 delta = target.method_1020(e.method_73189().method_1031(0, e.method_17682() / 2.0, 0));
            // An offset longer than 12 is cut to length 12, so the velocity set below is at most
            // 12 × 0.45 = 5.4.
            if (delta.method_1033() > 12.0) {
                delta = delta.method_1029().method_1021(12.0);
            }
            // Velocity is 45% of the remaining offset, so an entity 10 blocks off moves 4.5 this
            // tick and closes in gradually rather than snapping.
            e.method_18799(delta.method_1021(0.45));
            e.field_64356 = true;
            e.field_6017 = 0.0;
            if (e instanceof class_1540 fbe) {
                // Rewritten to 1 on every tick, matching what start set.
                fbe.field_7192 = 1;
            }
            if (e instanceof class_1309 living) {
                living.field_6235 = 0;
            }

            // Beam particles are drawn every other tick
            if (grab.ticks % 2 != 0) {
                continue;
            }
            // The beam starts 0.9 ahead of the eye along the look line and 0.25 below it.
            class_243 from = player.method_33571().method_1019(player.method_5828(1.0f).method_1021(0.9))
                    .method_1031(0, -0.25, 0);
            class_243 to = e.method_73189().method_1031(0, e.method_17682() / 2.0, 0);
            class_243 step = to.method_1020(from);
            // The point count is 1.5 per block of beam length, clamped to 3..40; a 10-block beam
            // gives 15 points and a 1-block beam gives 3.
            int points = (int) class_3532.method_15350(step.method_1033() * 1.5, 3.0, 40.0);
            for (int i = 1; i <= points; i++) {
                // i starts at 1, so points run from just past the start up to exactly the entity's
                // middle.
                class_243 p = from.method_1019(step.method_1021((double) i / points));
                world.method_65096(class_2398.field_29644, p.field_1352, p.field_1351, p.field_1350,
                        1, 0.02, 0.02, 0.02, 0.0);
            }
            world.method_65096(class_2398.field_11207, to.field_1352, to.field_1351, to.field_1350,
                    2, 0.35, 0.35, 0.35, 0.01);
        }
    }
}
