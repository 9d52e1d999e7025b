/*
 * Runs the mod end to end through the Launcher. Each test builds a fresh game in a JUnit temporary
 * directory and feeds it the same text commands a player's input would produce (give, select,
 * hold, release, tick, look, key, click, scroll) through run. It then checks registries, inventory
 * counts, mob health, chat lines and pixels of the last rendered 480×270 frame. Slot 0 already
 * holds the guide handed out at join, so given items land from slot 1 on and "select 1" picks the
 * first one. The private helpers at the end only read state and never change the game.
 */
package pl.prilevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_11908;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_332;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9779;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

import pl.prilevel.client.SniperModClient;
import pl.prilevel.guide.client.GuideScreen;
import pl.prilevel.item.GunItem;
import pl.prilevel.item.ToolgunItem;
import pl.prilevel.util.PhysGrabManager;
import standin.Launcher;

/**
 * One test per job of ../shared/jobs.md, in the order of its table, each started the way a player
 * starts it in the stand-in game: the player stands at 0.5 64 0.5 looking along +z, eyes at 65.62.
 * A test that presses a button first ticks with none held (25 ticks before an automatic gun, so a
 * shot delay left by another test, at most the sniper's 25, runs out).
 */
class JobsTest {
    /**
     * A new directory for every test method; oneGuidePerPlayer builds a second Launcher over the
     * same one to see what the first one saved.
     */
    @TempDir
    Path dir;

    @Test
    void loadTheMod() {
        // Constructing the Launcher is enough to load and register the mod; no command is needed
        // before reading the registries.
        new Launcher(dir);
        // sniperIds counts only ids in the sniper namespace, so vanilla entries don't matter, but
        // adding or removing a mod entry in either registry changes these counts.
        assertEquals(5, sniperIds(class_7923.field_49658));
        assertEquals(30, sniperIds(class_7923.field_41178));
        assertEquals("Sniper", class_7923.field_44687.get(SniperMod.id("sniper")).name().getString());
        // Bindings are checked by position: the first one registered must answer to R and the
        // second to G, so registering another binding ahead of them breaks this.
        List<class_304> keys = KeyBindingHelper.registered();
        assertTrue(keys.get(0).method_1417(new class_11908(GLFW.GLFW_KEY_R, 0, 0)));
        assertTrue(keys.get(1).method_1417(new class_11908(GLFW.GLFW_KEY_G, 0, 0)));
        // Registration order is part of the check: the scope goes before the vanilla crosshair,
        // and ammo and tools go after it.
        assertEquals("[sniper:scope, minecraft:crosshair, sniper:ammo, sniper:tools]",
                HudElementRegistry.elements().keySet().toString());
    }

    @Test
    void creativeTabs() {
        new Launcher(dir);
        List<class_1799> own = tab(SniperMod.id("sniper"));
        List<class_1799> combat = tab(class_7706.field_40202.value());
        List<class_1799> tools = tab(class_7706.field_41060.value());
        // names joins each item's id with spaces, so the order of the entries matters as well as
        // which ones appear.
        assertEquals("sniper:sniper sniper:sniper_ammo sniper:ak47 sniper:ak47_ammo sniper:glock sniper:glock_ammo"
                + " sniper:uzi sniper:m40 sniper:tpr sniper:minigun sniper:shotgun sniper:sniper_mag_30"
                + " sniper:sniper_mag_45 sniper:ak47_mag_30 sniper:ak47_mag_45 sniper:glock_mag_30 sniper:glock_mag_45",
                names(combat));
        assertEquals("sniper:physgun sniper:toolgun sniper:guide", names(tools));
        // The mod's own tab must hold exactly the combat entries followed by the tools entries, in
        // that order.
        assertEquals(names(combat) + " " + names(tools), names(own));
        // Every gun in the tab must come with a full magazine; gun.toString() names the failing
        // gun in the message.
        for (class_1799 s : own) {
            if (s.method_7909() instanceof GunItem gun) assertEquals(gun.magSize(), GunItem.getAmmo(s), gun.toString());
        }
    }

    @Test
    void fireAGun() {
        // The zombie stands three blocks ahead on the look line, and the 25 ticks clear any shot
        // delay before the first press.
        Launcher g = start("give sniper:ak47", "select 1", "spawn zombie 0.5 64 3.5", "tick 25");
        class_1309 zombie = mob(g);
        class_1799 gun = g.player.method_6047();
        // One tick with the button held fires exactly one round, 30 to 29.
        run(g, "hold attack", "tick", "release attack");
        assertEquals(29, GunItem.getAmmo(gun));
        // The eyes at 65.62 are above the zombie's head line, 64 + 0.8 × 1.95 = 65.56, so the
        // AK-47's 7.5 damage is doubled: 20 − 15 = 5.
        assertEquals(20 - 2 * 7.5f, zombie.getHealth()); // at eye height: a headshot
        assertEquals("Headshot!", said(g));
        assertTrue(g.player.method_7357().method_7904(gun));
        // The player started at z 0.5 facing +z, so a smaller z means the player was pushed
        // backwards.
        assertTrue(g.player.method_23321() < 0.5); // recoil
        GunItem.setAmmo(gun, 0);
        // Three ticks outlast the AK-47's two-tick fire interval, so the press is refused only for
        // the empty magazine and health stays at 5.
        run(g, "tick 3", "hold attack", "tick", "release attack");
        assertEquals("Empty! Press R to reload", said(g));
        assertEquals(5, zombie.getHealth());
        // In creative the shot fires even though the magazine was 0 and kills the zombie at 5, and
        // the gun reads a full 30 afterwards.
        run(g, "creative on", "tick 10", "hold attack", "tick", "release attack");
        assertFalse(zombie.method_5805());
        assertEquals(30, GunItem.getAmmo(gun));
    }

    @Test
    void reload() {
        Launcher g = start("give sniper:ak47", "give sniper:ak47_ammo 4", "give sniper:ak47_mag_30", "select 1");
        class_1799 gun = g.player.method_6047();
        GunItem.setAmmo(gun, 20);
        // The rounds are taken out at once but not loaded yet: after 49 ticks the gun still reads
        // 20, and the next tick commits the full 30.
        run(g, "key r", "tick 49");
        // 10 rounds needed: the 4 loose ones, then the whole bag with 24 given back
        assertEquals(24, count(g, SniperMod.AK47_AMMO));
        assertEquals(0, count(g, SniperMod.AK47_MAG_30));
        assertEquals(20, GunItem.getAmmo(gun));
        // The gun stays on cooldown for the whole reload.
        assertTrue(g.player.method_7357().method_7904(gun));
        run(g, "tick");
        assertEquals(30, GunItem.getAmmo(gun));
        assertEquals("Reloaded: 30/30", said(g));
    }

    @Test
    void aim() {
        // turn records the view angle after one unscoped look 10 0, so the same look made while
        // aiming can be compared with it.
        Launcher g = start("give sniper:sniper", "select 1", "tick", "look 10 0");
        float turn = g.player.method_36454();
        assertEquals(0xFFFFFFFF, pixel(g, 243, 135)); // the crosshair
        run(g, "hold use", "look 10 0");
        // While the sniper is aimed the field of view is 70 divided by 8, that is 8.75.
        assertEquals(70 / 8f, g.client.gameRenderer.method_3196(g.client.camera, 0, true), 1e-4);
        // While aiming, the same look adds only a fifth of the first turn.
        assertEquals(turn * 0.2f, g.player.method_36454() - turn, 1e-4);
        assertEquals(0xFF000000, pixel(g, 5, 135)); // the scope's side bars
        // The scope overlay is drawn over the spot where the crosshair was.
        assertNotEquals(0xFFFFFFFF, pixel(g, 243, 135));
        run(g, "release use");
    }

    @Test
    void gunItemDisplay() {
        Launcher g = start("give sniper:ak47", "select 1");
        class_1799 gun = g.player.method_6047();
        GunItem.setAmmo(gun, 15);
        assertEquals(List.of("AK-47", "Ammo: 15/30", "Damage: 7.5", "Hold left-click: automatic fire",
                "Right-click: aim", "R: reload"), tooltip(g, gun));
        // The bar is round(13 × ammo / magazine): 13 × 15 / 30 = 6.5, which rounds to 7.
        assertEquals(7, SniperMod.AK47.method_31569(gun));
        assertEquals(0xFFC942, SniperMod.AK47.method_31571(gun));
        GunItem.setAmmo(gun, 0);
        assertEquals(0, SniperMod.AK47.method_31569(gun));
        // An empty gun shows a zero-width bar in a different colour.
        assertEquals(0xC0392B, SniperMod.AK47.method_31571(gun));
    }

    @Test
    void breakBlocksByHits() {
        class_2338 pos = new class_2338(-7, 65, 3);
        // From x −6.5 the look line along +z at eye height 65.62 passes through the block at x
        // −7..−6, y 65..66, three blocks ahead.
        Launcher g = start("give sniper:ak47", "select 1", "tp -6.5 64 0.5", "block -7 65 3 stone", "tick 25",
                "hold attack", "tick");
        // stone needs 1 hit, times the AK-47's 3
        assertEquals("block.minecraft.stone: hit 1 of 3", said(g));
        assertFalse(g.world.method_8320(pos).method_26215());
        run(g, "tick 4", "release attack");
        assertEquals("block.minecraft.stone: hit 2 of 3", said(g));
        assertTrue(g.world.method_8320(pos).method_26215());
    }

    @Test
    void openAMagazineBag() {
        // Using the bag and letting go opens it at once, with no tick needed.
        Launcher g = start("give sniper:ak47_mag_30", "select 1", "hold use", "release use");
        assertEquals(30, count(g, SniperMod.AK47_AMMO));
        assertEquals(0, count(g, SniperMod.AK47_MAG_30));
        assertEquals("Unpacked 30 × AK-47 Rounds", said(g));
        // Into a full inventory with room for 14 more rounds: the other 16 are dropped at the player.
        run(g, "give sniper:ak47_mag_30 2", "give sniper:m40 33", "give sniper:ak47_ammo 20", "select 2", "hold use",
                "release use");
        // Before opening, the rounds had stacked to 30 + 20 = 50. The second bag still holds a
        // slot, so only 14 fit, which reaches 64.
        assertEquals(64, count(g, SniperMod.AK47_AMMO));
        // Exactly one dropped item entity is expected, holding all 16 leftover rounds.
        assertEquals(List.of(16), g.world.entities().stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).stack.method_7947()).toList());
    }

    @Test
    void physgun() {
        // The zombie is four blocks ahead, and one tick with attack held grabs it.
        Launcher g = start("give sniper:physgun", "select 1", "spawn zombie 0.5 64 4.5", "tick", "hold attack", "tick");
        class_1309 zombie = mob(g);
        assertTrue(PhysGrabManager.isGrabbing(g.player));
        double held = PhysGrabManager.distance(g.player);
        double shown = SniperModClient.physDistance;
        // One notch up adds 1.5 both to the distance the server holds and to the distance the
        // client shows.
        run(g, "scroll 1", "tick 10");
        assertEquals(held + 1.5, PhysGrabManager.distance(g.player), 1e-6);
        assertEquals(shown + 1.5, SniperModClient.physDistance, 1e-6);
        // pulled up to the look line and out to the longer distance
        assertTrue(zombie.method_23318() > 64.3 && zombie.method_23321() > 5.5, zombie.method_73189().toString());
        run(g, "release attack", "tick");
        assertFalse(PhysGrabManager.isGrabbing(g.player));
        // Frozen, it hangs where it was held; grabbed again and let go, it falls to the floor.
        run(g, "hold attack", "tick 10", "hold use", "tick", "release use", "release attack");
        double y = zombie.method_23318();
        run(g, "tick 20");
        // After 20 ticks the height is exactly unchanged, not just close to it.
        assertTrue(y > 64.3 && zombie.method_23318() == y, zombie.method_73189().toString());
        // A second grab and release unfreezes the zombie, and it drops back onto the floor at y
        // 64.
        run(g, "hold attack", "tick", "release attack", "tick 20");
        assertEquals(64, zombie.method_23318());
    }

    @Test
    void toolgun() {
        // The toolgun starts in Remove mode, so one shot at the zombie removes it.
        Launcher g = start("give sniper:toolgun", "select 1", "spawn zombie 0.5 64 3.5", "tick");
        class_1309 zombie = mob(g);
        run(g, "hold attack", "tick", "release attack");
        assertTrue(zombie.method_31481());
        // A use without sneaking steps back from Remove and wraps around to Explode.
        run(g, "hold use", "release use");
        assertEquals("Tool Gun mode: Explode", said(g));
        // A pitch of 90 looks straight down; three ticks outlast Remove's two-tick cooldown, and
        // the explosion clears the floor block under the player.
        run(g, "tp 0.5 64 0.5 0 90", "tick 3", "hold attack", "tick", "release attack");
        assertTrue(g.world.method_8320(new class_2338(0, 63, 0)).method_26215());
    }

    @Test
    void modToolsDoNotAttack() {
        Launcher g = start("give sniper:ak47", "give sniper:toolgun", "select 2", "spawn zombie 0.5 64 2.5");
        class_1309 zombie = mob(g);
        // With the toolgun selected, a bare attack press must not deal a melee hit.
        run(g, "hold attack", "release attack");
        assertEquals(20, zombie.getHealth());
        // Slot 8 is empty, and the bare hand takes 1 health, which shows the press itself does
        // reach the zombie.
        run(g, "select 8", "hold attack", "release attack");
        assertEquals(19, zombie.getHealth());
        class_2338 floor = new class_2338(0, 63, 0);
        // Looking down with the AK-47 selected, an attack press leaves the floor intact.
        run(g, "tp 0.5 64 0.5 0 90", "select 1", "hold attack", "release attack");
        assertFalse(g.world.method_8320(floor).method_26215());
        // The guide in slot 0 is an ordinary item, and it does break the floor, so only the mod's
        // tools skip the vanilla attack.
        run(g, "select 0", "hold attack", "release attack");
        assertTrue(g.world.method_8320(floor).method_26215());
    }

    @Test
    void hudPanels() {
        Launcher g = start("give sniper:ak47", "give sniper:toolgun");
        run(g, "select 1");
        assertEquals(0xFFE0503C, pixel(g, 360, 210)); // the ammo panel's frame, bottom right
        run(g, "select 2");
        assertEquals(ToolgunItem.Mode.REMOVE.color, pixel(g, 340, 174)); // the toolgun's mode list
        // The start draws no HUD element while the HUD is hidden; the elements themselves draw nothing either.
        run(g, "key f1", "select 1");
        class_332 ctx = new class_332(480, 270);
        // Each element is rendered by hand onto a blank context, bypassing the game's own
        // hidden-HUD check.
        for (HudElement e : HudElementRegistry.elements().values()) e.render(ctx, new class_9779(0));
        assertEquals(0, ctx.image().getRGB(360, 210));
    }

    @Test
    void guideBook() {
        // The fresh player has the guide selected in slot 0, so a single use opens it.
        Launcher g = start("hold use", "release use");
        assertInstanceOf(GuideScreen.class, g.client.field_1755);
        // Opening the guide records exactly one event with this id.
        assertEquals(1, g.world.events().stream().filter(e -> e.id().equals("minecraft:field_17481")).count());
        assertEquals("Right-click or press G: open the guide", tooltip(g, g.player.method_6047()).get(1));
        run(g, "key escape");
        assertNull(g.client.field_1755);
        // G opens the guide only after a tick has run.
        run(g, "key g", "tick");
        assertInstanceOf(GuideScreen.class, g.client.field_1755);
    }

    @Test
    void guideScreen() {
        // The list's rows start at (70, 61), 20 pixels high; a selected row is filled 0xFF3D5A80.
        Launcher g = start("key g", "tick");
        // y 62 lies in row 0 (61..80), which is selected when the guide opens.
        assertEquals(0xFF3D5A80, pixel(g, 180, 62));
        // y 111 falls in row (111 − 61) / 20 = 2, which spans y 101..120.
        run(g, "click 100 111");
        assertEquals(0xFF3D5A80, pixel(g, 180, 102));
        assertNotEquals(0xFF3D5A80, pixel(g, 180, 62));
        // The down key moves the selection to row 3, which starts at y 121.
        run(g, "key down");
        assertEquals(0xFF3D5A80, pixel(g, 180, 122));
        // hovering the result slot shows its tooltip, framed 0xFF5000C0
        assertFalse(drawn(g, 0xFF5000C0));
        // The click moves the mouse over the result slot, and the tooltip frame colour appears
        // only after it.
        run(g, "click 290 110");
        assertTrue(drawn(g, 0xFF5000C0));
        run(g, "key e");
        assertNull(g.client.field_1755);
    }

    @Test
    void oneGuidePerPlayer() {
        Launcher g = new Launcher(dir);
        // The first join puts the guide into slot 0.
        assertEquals(SniperMod.GUIDE, g.player.method_31548().method_5438(0).method_7909());
        // Joining again in the same world must not give a second guide.
        g.server.join(g.player);
        assertEquals(1, count(g, SniperMod.GUIDE));
        g.run("quit");
        // After quit saves, a new game over the same directory gives no guide, because the saved
        // set of players who got one survives.
        assertEquals(0, count(new Launcher(dir), SniperMod.GUIDE));
    }

    /**
     * Every call builds a new game in the test's directory, so tests never share game state.
     */
    private Launcher start(String... lines) {
        Launcher g = new Launcher(dir);
        run(g, lines);
        return g;
    }

    private static void run(Launcher g, String... lines) {
        for (String line : lines) g.run(line);
    }

    /** The last message sent to the player. */
    private static String said(Launcher g) {
        // Reads the newest entry, so it fails with an index error when no message has been sent.
        return g.player.messages().get(g.player.messages().size() - 1).text().getString();
    }

    /** The last living thing spawned besides the player. */
    private static class_1309 mob(Launcher g) {
        // reduce keeps the last match in entity order, and orElseThrow fails the test when only
        // the player exists.
        return (class_1309) g.world.entities().stream().filter(e -> e instanceof class_1309 && e != g.player)
                .reduce((a, b) -> b).orElseThrow();
    }

    private static int count(Launcher g, class_1792 item) {
        int n = 0;
        // Adds up the stack sizes of matching items over every slot the inventory reports, not
        // only the hotbar.
        for (int i = 0; i < g.player.method_31548().method_5439(); i++) {
            class_1799 s = g.player.method_31548().method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }

    private static List<String> tooltip(Launcher g, class_1799 stack) {
        return stack.method_7950(class_1792.class_9635.field_51353, g.player, class_1836.field_41070).stream()
                .map(class_2561::getString).toList();
    }

    private static int pixel(Launcher g, int x, int y) {
        // Returns an ARGB int, so opaque colours carry the 0xFF alpha byte.
        return g.client.render().image().getRGB(x, y);
    }

    private static boolean drawn(Launcher g, int argb) {
        BufferedImage image = g.client.render().image();
        // Scans every pixel of the last rendered frame for an exact ARGB match.
        return Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()))
                .anyMatch(p -> p == argb);
    }

    private static long sniperIds(class_2378<?> registry) {
        return registry.entries().keySet().stream().filter(id -> id.namespace().equals("sniper")).count();
    }

    private static List<class_1799> tab(class_2960 id) {
        return class_7923.field_44687.get(id).entries();
    }

    private static String names(List<class_1799> stacks) {
        return String.join(" ", stacks.stream().map(s -> s.method_7909().toString()).toList());
    }
}
