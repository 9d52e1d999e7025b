package pl.prilevel.item;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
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
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_9381;

import org.jetbrains.annotations.Nullable;

import pl.prilevel.SniperMod;
import pl.prilevel.util.SniperBlockBreaker;

/**
 * A magazine-fed gun. Loaded rounds and the reload state live in per-stack
 * data ({@link SniperMod#AMMO}, {@link SniperMod#RELOAD_END},
 * {@link SniperMod#RELOAD_TO}, {@link SniperMod#RELOAD_TOTAL}). Reloading and
 * firing are started server-side; a running reload also puts the item on
 * cooldown, which blocks firing until it completes. Creative players get
 * unlimited ammo and a one-tap full reload.
 */
public class GunItem extends class_1792 {

    public final Spec stats;

    public GunItem(Spec stats, class_1792.class_1793 settings) {
        super(settings);
        this.stats = stats;
    }

    // ------------------------------------------------------------------ spec

    /**
     * Immutable gun definition. Numbers are tuning levers: {@code magSize},
     * {@code damage}, {@code reloadTicks} (20 = 1s), {@code automatic},
     * {@code spreadDeg}, {@code recoil}, {@code blockHitMultiplier}, and the
     * aiming ones ({@code zoom} = magnification, {@code scopeOverlay} = real scope,
     * {@code aimMouse} = sensitivity while aiming). {@code fx} scales how heavy
     * the muzzle and tracer effects are.
     */
    public static final class Spec {
        public final String id;

        public final int magSize;

        public final float damage;

        public final double range;

        public final int fireCooldown;

        public final int reloadTicks;

        /** Automatic (hold-to-fire) weapon. */
        public final boolean automatic;

        /** Base cone half-angle in degrees (reduced while aiming). */
        public final double spreadDeg;

        /** Backwards push on the shooter per shot; also scales the shove on a hit target. */
        public final double recoil;

        /** Multiplier handed to the block breaker when a shot hits a block. */
        public final int blockHitMultiplier;

        /** Magnification while aiming (1.0 = no zoom). */
        public final double zoom;

        /** Whether aiming this gun counts as a real scope. */
        public final boolean scopeOverlay;

        /** Mouse sensitivity multiplier while aiming. */
        public final double aimMouse;

        /** Effect intensity: scales muzzle particle counts, tracer density and the extra crack sound. */
        public final float fx;

        /** Relative shot-sound volume. */
        public final float shotVolume;

        /** Relative shot-sound pitch (higher = sharper). */
        public final float shotPitch;

        /** Pellets per trigger pull — 1 for a rifle, >1 for a shotgun. */
        public final int pellets;

        private final Supplier<class_1792> ammo;

        public Spec(String id, int magSize, float damage, double range, int fireCooldown,
                    int reloadTicks, boolean automatic, double spreadDeg, double recoil, int blockHitMultiplier,
                    double zoom, boolean scopeOverlay, double aimMouse, float fx, float shotVolume,
                    float shotPitch, Supplier<class_1792> ammo) {
            this(id, magSize, damage, range, fireCooldown, reloadTicks, automatic, spreadDeg, recoil,
                    blockHitMultiplier, zoom, scopeOverlay, aimMouse, fx, shotVolume, shotPitch, 1, ammo);
        }

        public Spec(String id, int magSize, float damage, double range, int fireCooldown,
                    int reloadTicks, boolean automatic, double spreadDeg, double recoil, int blockHitMultiplier,
                    double zoom, boolean scopeOverlay, double aimMouse, float fx, float shotVolume,
                    float shotPitch, int pellets, Supplier<class_1792> ammo) {
            this.id = id;
            this.magSize = magSize;
            this.damage = damage;
            this.range = range;
            this.fireCooldown = fireCooldown;
            this.reloadTicks = reloadTicks;
            this.automatic = automatic;
            this.spreadDeg = spreadDeg;
            this.recoil = recoil;
            this.blockHitMultiplier = blockHitMultiplier;
            this.zoom = zoom;
            this.scopeOverlay = scopeOverlay;
            this.aimMouse = aimMouse;
            this.fx = fx;
            this.shotVolume = shotVolume;
            this.shotPitch = shotPitch;
            this.pellets = pellets;
            this.ammo = ammo;
        }

        public class_1792 ammoItem() {
            return ammo.get();
        }
    }

    // ------------------------------------------------------------------ ammo

    public static int getAmmo(class_1799 stack) {
        return stack.method_58695(SniperMod.AMMO, 0);
    }

    public static void setAmmo(class_1799 stack, int ammo) {
        class_1792 item = stack.method_7909();
        // Only a GunItem stack has a magazine; for any other item the clamp range is 0..0, so the
        // stored ammo always ends up 0. Values above magSize or below 0 are clamped, e.g.
        // setAmmo(stack, -1) on a 5-round gun stores 0.
        int max = item instanceof GunItem gun ? gun.stats.magSize : 0;
        stack.method_57379(SniperMod.AMMO, class_3532.method_15340(ammo, 0, max));
    }

    public int magSize() {
        return this.stats.magSize;
    }

    /** Total reserve rounds the player carries (raw loose rounds + bagged mags). */
    public int countReserve(class_1657 player) {
        class_1792 ammo = stats.ammoItem();
        int total = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (s.method_31574(ammo)) {
                total += s.method_7947();
            } else if (s.method_7909() instanceof MagazineBagItem bag && bag.ammoItem() == ammo) {
                total += bag.rounds * s.method_7947();
            }
        }
        return total;
    }

    /**
     * The held gun, if any. Checks the main hand first, then the off hand.
     */
    public static @Nullable class_1799 heldGun(class_1657 player) {
        class_1799 main = player.method_6047();
        if (main.method_7909() instanceof GunItem) return main;
        class_1799 off = player.method_6079();
        if (off.method_7909() instanceof GunItem) return off;
        return null;
    }

    // ------------------------------------------------------------- reloading

    /** World-time tick the reload completes, or 0 when not reloading. */
    public static long reloadEnd(class_1799 stack) {
        return stack.method_58695(SniperMod.RELOAD_END, 0L);
    }

    /**
     * The stored end tick alone is not enough: a reload whose end tick has passed but has not yet
     * been committed by the inventory tick counts as not reloading. A null world also counts as
     * not reloading.
     */
    public static boolean isReloading(class_1799 stack, @Nullable class_1937 world) {
        long end = reloadEnd(stack);
        return end > 0 && world != null && world.method_75260() < end;
    }

    /**
     * 0..1 reload progress for this stack ({@code 1 - ticksLeft/total}), or -1
     * when not reloading.
     */
    public static float reloadProgress(class_1799 stack, @Nullable class_1937 world) {
        Long end = stack.method_58694(SniperMod.RELOAD_END);
        if (end == null || world == null) return -1.0F;
        int total = Math.max(1, stack.method_58695(SniperMod.RELOAD_TOTAL, 1));
        long left = end - world.method_75260();
        // An end tick that is already due reports -1, the same as no reload, until the tick
        // handler commits it.
        if (left <= 0) return -1.0F;
        return class_3532.method_15363(1.0F - (float) left / total, 0.0F, 1.0F);
    }

    // ------------------------------------------------------ creative bypass

    /** Creative mode: unlimited ammo and instant, full reloads. */
    public static boolean unlimited(@Nullable class_1657 player) {
        return player != null && player.method_31549().field_7477;
    }

    /** Keep a stack perpetually full & out of reload (Creative-mode upkeep). */
    private void keepFull(class_1799 stack) {
        // Clear all three reload keys together so that a reload started before switching to
        // Creative can never later overwrite the magazine with its RELOAD_TO value.
        stack.method_57381(SniperMod.RELOAD_END);
        stack.method_57381(SniperMod.RELOAD_TO);
        stack.method_57381(SniperMod.RELOAD_TOTAL);
        if (getAmmo(stack) < this.stats.magSize) {
            setAmmo(stack, this.stats.magSize);
        }
    }

    // ------------------------------------------------------- passive upkeep

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
        // Creative upkeep runs every inventory tick and returns early, so a pending reload is
        // dropped instead of committed.
        if (entity instanceof class_1657 player && unlimited(player)) {
            keepFull(stack);
            return;
        }
        Long end = stack.method_58694(SniperMod.RELOAD_END);
        // Commit a finished reload: load the banked rounds and clear the reload data.
        if (end != null && world.method_75260() >= end) {
            setAmmo(stack, stack.method_58695(SniperMod.RELOAD_TO, 0));
            stack.method_57381(SniperMod.RELOAD_END);
            stack.method_57381(SniperMod.RELOAD_TO);
            stack.method_57381(SniperMod.RELOAD_TOTAL);
            if (entity instanceof class_1657 player) {
                world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14626, class_3419.field_15248, 0.8F, 1.2F);
                player.method_7353(class_2561.method_43469("message.sniper.reloaded", getAmmo(stack), stats.magSize)
                        .method_27692(class_124.field_1060), true);
            }
        }
    }

    // ------------------------------------------------------------ reloading

    /**
     * Server-side reload: validate, consume ammo, record the reload on the stack,
     * then put the item on cooldown for {@code reloadTicks}. Also serves the
     * Creative single-tap full reload.
     */
    public static void tryReload(class_3222 player) {
        class_1799 stack = heldGun(player);
        if (stack == null) return;
        GunItem gun = (GunItem) stack.method_7909();
        class_3218 world = player.method_51469();

        // Creative: instant, full, free ("infinite ammo" + one-tap reload).
        if (unlimited(player)) {
            gun.keepFull(stack);
            world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14626, class_3419.field_15248, 0.6F, 1.4F);
            player.method_7353(class_2561.method_43471("message.sniper.creative_ammo").method_27692(class_124.field_1075), true);
            return;
        }

        // Checking for a recorded reload first stops a second reload from consuming more ammo while
        // one is in flight, or is due but not yet committed. A full magazine takes nothing.
        if (reloadEnd(stack) > 0 || getAmmo(stack) >= gun.stats.magSize) return;

        int needed = gun.stats.magSize - getAmmo(stack);
        // taken can be less than needed when reserves run short; the reload then fills only
        // partly, e.g. 3 of 5 missing rounds.
        int taken = gun.takeAmmo(player, needed);
        if (taken <= 0) {
            player.method_7353(class_2561.method_43471("message.sniper.no_ammo").method_27692(class_124.field_1061), true);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14962, class_3419.field_15248, 0.8F, 1.4F);
            // short cooldown after a failed reload
            player.method_7357().method_62835(stack, 10);
            return;
        }

        // Record the reload on the stack, then lock the item for exactly reloadTicks.
        stack.method_57379(SniperMod.RELOAD_END, world.method_75260() + gun.stats.reloadTicks);
        stack.method_57379(SniperMod.RELOAD_TO, getAmmo(stack) + taken);
        stack.method_57379(SniperMod.RELOAD_TOTAL, gun.stats.reloadTicks);
        player.method_7357().method_62835(stack, gun.stats.reloadTicks);

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15228, class_3419.field_15248, 0.9F, 1.5F);
        world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14765, class_3419.field_15248, 0.9F, 1.0F);
        class_243 p = player.method_73189().method_1031(0.0, 1.2, 0.0);
        world.method_65096(class_2398.field_11251, p.field_1352, p.field_1351, p.field_1350, 8, 0.2, 0.1, 0.2, 0.01);
    }

    /** Pull rounds as loose ammo, then bagged magazines; returns how many were taken. */
    private int takeAmmo(class_1657 user, int needed) {
        class_1792 ammo = stats.ammoItem();
        int taken = 0;
        for (int i = 0; i < user.method_31548().method_5439() && taken < needed; i++) {
            class_1799 s = user.method_31548().method_5438(i);
            if (s.method_31574(ammo)) {
                int t = Math.min(needed - taken, s.method_7947());
                s.method_7934(t);
                taken += t;
            }
        }
        // Each bag is consumed whole; any rounds beyond what is needed go back into the inventory
        // as loose ammo, e.g. a 10-round bag when 4 are needed returns 6.
        for (int i = 0; i < user.method_31548().method_5439() && taken < needed; i++) {
            class_1799 s = user.method_31548().method_5438(i);
            while (taken < needed && s.method_7909() instanceof MagazineBagItem bag && bag.ammoItem() == ammo) {
                s.method_7934(1);
                int t = Math.min(needed - taken, bag.rounds);
                taken += t;
                if (bag.rounds > t) MagazineBagItem.giveAmmo(user, ammo, bag.rounds - t);
            }
        }
        return taken;
    }

    // ------------------------------------------------------------ scoping

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Start using the item to aim.
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    /** Aiming is held as long as the use key is down. */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // A use duration this long lets aiming last as long as the key is held instead of ending
        // on its own.
        return 72000;
    }

    /** Use animation while aiming. */
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_27079;
    }

    // ------------------------------------------------------------- firing

    /** The gun the entity is actively aiming, if any. */
    public static @Nullable GunItem aiming(@Nullable class_1309 entity) {
        if (entity == null || !entity.method_6115()) return null;
        class_1792 item = entity.method_6030().method_7909();
        return item instanceof GunItem gun ? gun : null;
    }

    /** True while the entity is aiming a gun with a real scope. */
    public static boolean isScoping(@Nullable class_1309 entity) {
        GunItem gun = aiming(entity);
        return gun != null && gun.stats.scopeOverlay;
    }

    /** Zoom factor while aiming (1.0 = no zoom). */
    public static double aimZoom(@Nullable class_1309 entity) {
        GunItem gun = aiming(entity);
        return gun == null ? 1.0 : gun.stats.zoom;
    }

    /** Mouse-sensitivity multiplier while aiming (1.0 = no change). */
    public static double aimMouse(@Nullable class_1309 entity) {
        GunItem gun = aiming(entity);
        return gun == null ? 1.0 : gun.stats.aimMouse;
    }

    public static void tryShoot(class_3222 player) {
        class_1799 stack = heldGun(player);
        if (stack == null) return;
        GunItem gun = (GunItem) stack.method_7909();
        class_3218 world = player.method_51469();

        // No shot while reloading or on cooldown.
        if (isReloading(stack, world) || player.method_7357().method_7904(stack)) return;

        // Creative skips the empty check because shoot refills the magazine instead of spending a
        // round.
        if (!unlimited(player) && getAmmo(stack) <= 0) {
            player.method_7353(class_2561.method_43471("message.sniper.empty").method_27692(class_124.field_1061), true);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14962, class_3419.field_15248, 0.8F, 1.9F);
            player.method_7357().method_62835(stack, 8);
            return;
        }

        gun.shoot(world, player, stack);
        player.method_7357().method_62835(stack, gun.stats.fireCooldown);
        player.method_7259(class_3468.field_15372.method_14956(gun));
    }

    private void shoot(class_3218 world, class_1657 user, class_1799 stack) {
        // Creative keeps the magazine full; survival burns one round.
        if (unlimited(user)) setAmmo(stack, stats.magSize);
        else setAmmo(stack, getAmmo(stack) - 1);

        // A shotgun throws `pellets` rays per pull; a rifle fires one.
        for (int pellet = 0; pellet < this.stats.pellets; pellet++) {
            firePellet(world, user, pellet == 0);
        }
    }

    /** One ray; only the first pellet of a pull triggers the muzzle effects and recoil. */
    private void firePellet(class_3218 world, class_1657 user, boolean first) {
        class_243 start = user.method_5836(1.0F);
        class_243 dir = user.method_5828(1.0F).method_1029();

        // Random cone of fire, tightened while aiming.
        double spread = this.stats.spreadDeg * (aiming(user) != null ? 0.35 : 1.0);
        if (spread > 0) {
            double a = Math.toRadians(spread);
            // A horizontal vector perpendicular to dir. When aiming straight up or down it is
            // zero, and normalizing leaves zero, so the spread has no effect there.
            class_243 right = new class_243(-dir.field_1350, 0, dir.field_1352).method_1029();
            class_243 up = right.method_1036(dir).method_1029();
            // Each axis offset is uniform in ±a radians, so the cone is square rather than round.
            double ru = (world.field_9229.method_43058() * 2 - 1) * a;
            double uu = (world.field_9229.method_43058() * 2 - 1) * a;
            dir = dir.method_1019(right.method_1021(ru)).method_1019(up.method_1021(uu)).method_1029();
        }

        class_243 end = start.method_1019(dir.method_1021(this.stats.range));
        class_3965 blockHit = world.method_17742(new class_3959(start, end,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, user));
        // A missed block ray uses the full-range end point, so entity checks and the tracer stop
        // at a wall or at range.
        class_243 impact = blockHit.method_17783() == class_239.class_240.field_1333 ? end : blockHit.method_17784();

        class_3966 entityHit = class_1675.method_18075(user, start, impact,
                new class_238(start, impact).method_1014(1.0),
                e -> !e.method_7325() && e.method_5863() && e != user,
                start.method_1025(impact));
        if (entityHit != null) impact = entityHit.method_17784();

        if (first) muzzleEffects(world, user, start, dir);
        tracer(world, start, dir, start.method_1022(impact));

        if (first) {
            // Recoil push — only once per trigger pull, not per pellet.
            user.method_5762(-dir.field_1352 * this.stats.recoil, this.stats.recoil * 0.23, -dir.field_1350 * this.stats.recoil);
            // Flags the velocity change so the client applies it.
            user.field_64356 = true;
        }

        if (entityHit != null) hitEntity(world, user, entityHit, impact);
        else if (blockHit.method_17783() == class_239.class_240.field_1332) {
            SniperBlockBreaker.hit(world, blockHit.method_17777(), blockHit.method_17780(), impact, user,
                    this.stats.blockHitMultiplier);
        }
    }

    // ------------------------------------------------------------- effects

    private void muzzleEffects(class_3218 world, class_1657 user, class_243 start, class_243 dir) {
        class_243 right = new class_243(-dir.field_1350, 0, dir.field_1352).method_1029();
        class_243 muzzle = start.method_1019(dir.method_1021(1.6)).method_1019(right.method_1021(0.15)).method_1031(0, -0.15, 0);
        float f = this.stats.fx;

        // Tinted flash at the muzzle, then particle bursts scaled by fx.
        world.method_65096(class_9381.method_58256(class_2398.field_17909, -15797), muzzle.field_1352, muzzle.field_1351, muzzle.field_1350,
                1, 0, 0, 0, 0);
        world.method_65096(class_2398.field_11240, muzzle.field_1352, muzzle.field_1351, muzzle.field_1350,
                Math.max(3, (int) (14 * f)), 0.03, 0.03, 0.03, 0.06);
        world.method_65096(class_2398.field_11237, muzzle.field_1352, muzzle.field_1351, muzzle.field_1350,
                Math.max(2, (int) (10 * f)), 0.08, 0.08, 0.08, 0.02);
        world.method_65096(class_2398.field_11248, muzzle.field_1352, muzzle.field_1351, muzzle.field_1350,
                Math.max(3, (int) (12 * f)), 0.05, 0.05, 0.05, 0.25);

        // Small burst off to the side of the gun.
        class_243 eject = start.method_1019(dir.method_1021(0.4)).method_1019(right.method_1021(0.35));
        world.method_65096(class_2398.field_11205, eject.field_1352, eject.field_1351, eject.field_1350,
                4, 0.02, 0.02, 0.02, 0.12);

        world.method_60511(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15152, class_3419.field_15248, this.stats.shotVolume, this.stats.shotPitch);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15013, class_3419.field_15248, this.stats.shotVolume, 0.5F + this.stats.shotPitch * 0.2F);
        // Extra crack for high-fx guns.
        if (this.stats.fx >= 0.9F) {
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14865, class_3419.field_15248, 0.25F, 1.9F);
        }
    }

    private void tracer(class_3218 world, class_243 start, class_243 dir, double distance) {
        // Particle trail along the shot, with a sparse second particle roughly every 3 blocks.
        double step = this.stats.fx >= 0.9F ? 0.6 : 1.1;
        for (double d = 1.2; d < distance; d += step) {
            class_243 p = start.method_1019(dir.method_1021(d));
            world.method_65096(class_2398.field_11207, p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
            // True for about one step in each 3-block span, e.g. with step 1.1 the d values 3.5,
            // 6.8 and 9.0 qualify.
            if (d % 3.0 < step) {
                world.method_65096(class_2398.field_11251, p.field_1352, p.field_1351, p.field_1350, 1, 0.02, 0.02, 0.02, 0);
            }
        }
    }

    private void hitEntity(class_3218 world, class_1657 user, class_3966 hit, class_243 impact) {
        class_1297 target = hit.method_17782();
        boolean headshot = false;
        if (target instanceof class_1309 living) {
            // A headshot is a hit in the top 20% of the target's height, e.g. at or above 1.44 on
            // a 1.8-tall mob.
            headshot = impact.field_1351 >= living.method_23318() + living.method_17682() * 0.8;
        }

        // Clearing this counter lets pellets and rapid shots each deal damage instead of being
        // dropped by hurt invulnerability.
        target.field_6008 = 0;
        float damage = headshot ? this.stats.damage * 2.0F : this.stats.damage;
        target.method_64397(world, world.method_48963().method_48802(user), damage);
        // Hit-stagger: an extra shove along the shot so hits visibly rock the
        // target, and flag the velocity change for the client.
        target.method_18799(target.method_18798().method_1019(user.method_5828(1.0F)
                .method_1021(0.15 + this.stats.recoil * 0.7)));
        target.field_64356 = true;

        world.method_65096(class_2398.field_11209, impact.field_1352, impact.field_1351, impact.field_1350,
                8, 0.1, 0.1, 0.1, 0.2);
        world.method_65096(class_2398.field_11205, impact.field_1352, impact.field_1351, impact.field_1350,
                15, 0.15, 0.15, 0.15, 0.3);

        if (headshot) {
            world.method_65096(class_2398.field_11208, impact.field_1352, impact.field_1351, impact.field_1350,
                    20, 0.15, 0.15, 0.15, 0.4);
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15016, class_3419.field_15248, 1.0F, 1.2F);
            user.method_7353(class_2561.method_43471("message.sniper.headshot")
                    .method_27695(class_124.field_1061, class_124.field_1067), true);
        } else {
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_15224, class_3419.field_15248, 1.0F, 1.0F);
        }
    }

    // ------------------------------------------------------------ display

    @Override
    public boolean method_31567(class_1799 stack) {
        return true;
    }

    @Override
    public int method_31569(class_1799 stack) {
        // This maps ammo onto a 0..13 bar, e.g. 3 of 5 gives round(7.8) = 8. magSize must be
        // non-zero.
        return Math.round(13.0F * getAmmo(stack) / this.stats.magSize);
    }

    @Override
    public int method_31571(class_1799 stack) {
        return getAmmo(stack) > 0 ? 0xFFC942 : 0xC0392B;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                              Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43469("tooltip.sniper.ammo", getAmmo(stack), this.stats.magSize)
                .method_27692(class_124.field_1065));
        tooltip.accept(class_2561.method_43469("tooltip.sniper.damage", String.format("%.1f", this.stats.damage))
                .method_27692(class_124.field_1063));
        tooltip.accept(class_2561.method_43471(this.stats.automatic ? "tooltip.sniper.shoot_auto" : "tooltip.sniper.shoot")
                .method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471(this.stats.scopeOverlay ? "tooltip.sniper.scope" : "tooltip.sniper.aim")
                .method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.reload").method_27692(class_124.field_1080));
    }

    @Override
    public boolean method_7885(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1309 miner) {
        // A creative player with a gun cannot break blocks; everyone else can.
        return !(miner instanceof class_1657 player) || !player.method_68878();
    }

    @Override
    public class_1799 method_7854() {
        class_1799 stack = new class_1799(this);
        // Stacks from getDefaultStack start with a full magazine.
        setAmmo(stack, this.stats.magSize);
        return stack;
    }
}
