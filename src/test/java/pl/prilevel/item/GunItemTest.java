/*
 * Sends the same payloads the client would, ticks once so the server handles them, and then reads
 * the gun stack, the inventory and chat. The tests cover ammo clamping and the durability bar, the
 * order and timing of reloads, creative upkeep, the headshot threshold, shotgun pellets, and shots
 * refused during a cooldown or a reload.
 */
package pl.prilevel.item;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_8710;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pl.prilevel.SniperMod;
import pl.prilevel.net.SniperNetworking.ReloadPayload;
import pl.prilevel.net.SniperNetworking.ShootPayload;
import standin.Launcher;

class GunItemTest {
    @TempDir
    Path dir;
    Launcher game;

    @BeforeEach
    void start() {
        game = new Launcher(dir);
    }

    private void send(class_8710 payload) {
        ClientPlayNetworking.send(payload);
        // Without this tick the server would not have handled the payload before the next
        // assertion.
        game.run("tick");
    }

    private class_1799 hold(String id) {
        game.run("give " + id);
        game.run("select 1");
        return game.player.method_6047();
    }

    private int count(class_1792 item) {
        int n = 0;
        // Counts only the first 36 slots.
        for (int i = 0; i < 36; i++) {
            class_1799 s = game.player.method_31548().method_5438(i);
            if (s.method_31574(item)) n += s.method_7947();
        }
        return n;
    }

    private String lastMessage() {
        var m = game.player.messages();
        // An empty string for no messages lets assertNotEquals and startsWith run without
        // throwing.
        return m.isEmpty() ? "" : m.get(m.size() - 1).text().getString();
    }

    @Test
    void ammoIsClampedToTheMagazineAndShownOnTheBar() {
        class_1799 gun = SniperMod.SNIPER.method_7854();
        // Ammo is clamped on both sides: 99 becomes 5, and −1 becomes 0.
        GunItem.setAmmo(gun, 99);
        assertEquals("Ammo: 5/5", gun.method_7950(class_1792.class_9635.field_51353, game.player, class_1836.field_41070)
                .get(1).getString());
        GunItem.setAmmo(gun, -1);
        assertEquals(0, GunItem.getAmmo(gun));
        // One round in five: a bar of round(2.6) and still the loaded colour.
        GunItem.setAmmo(gun, 1);
        assertEquals(3, SniperMod.SNIPER.method_31569(gun));
        assertEquals(0xFFC942, SniperMod.SNIPER.method_31571(gun));
        class_1799 rounds = new class_1799(SniperMod.SNIPER_AMMO);
        GunItem.setAmmo(rounds, 4);
        // setAmmo does not store 4 on a stack that is not a gun.
        assertEquals(0, rounds.method_58694(SniperMod.AMMO));
    }

    @Test
    void reloadTakesLooseRoundsBeforeBagsAndCommitsWhenDone() {
        // The minigun holds 150, so 50 loaded means 100 rounds are needed.
        class_1799 gun = hold("sniper:minigun");
        game.run("give sniper:ak47_mag_45 3");
        game.run("give sniper:ak47_ammo 10");
        GunItem.setAmmo(gun, 50);
        send(new ReloadPayload());
        // 100 rounds needed: the 10 loose ones, then two whole bags from the one stack of three
        assertEquals(0, count(SniperMod.AK47_AMMO));
        assertEquals(1, count(SniperMod.AK47_MAG_45));
        game.run("tick 19");
        // One tick in send plus 19 more makes 20 of the 100-tick reload, so the progress reads
        // 0.2.
        assertEquals(0.2F, GunItem.reloadProgress(gun, game.world), 1e-6);
        // At 99 ticks nothing is loaded yet; the 100th tick adds all 100 rounds at once.
        game.run("tick 79");
        assertEquals(50, GunItem.getAmmo(gun));
        game.run("tick");
        assertEquals(150, GunItem.getAmmo(gun));
        // −1 means no reload is pending.
        assertEquals(-1F, GunItem.reloadProgress(gun, game.world));
    }

    @Test
    void creativeUpkeepDropsAPendingReload() {
        class_1799 gun = hold("sniper:ak47");
        game.run("give sniper:ak47_ammo 10");
        GunItem.setAmmo(gun, 0);
        send(new ReloadPayload());
        game.run("creative on");
        // One creative tick refills the gun to 30 and drops the reload that was started.
        game.run("tick");
        assertEquals(30, GunItem.getAmmo(gun));
        game.run("creative off");
        game.run("tick 60");
        assertEquals(30, GunItem.getAmmo(gun));
        // Sixty survival ticks later, the dropped reload neither changes the ammo nor reports that
        // it finished.
        assertFalse(lastMessage().startsWith("Reloaded"));
    }

    @Test
    void headshotIsAHitInTheTopFifthOfTheHeight() {
        hold("sniper:m40");
        game.run("spawn zombie 0.5 64 4.5");
        // Index 1 is the zombie, because the player comes first in the entity list.
        class_1309 zombie = (class_1309) game.world.entities().get(1);
        // The zombie is 1.95 high, so the head starts at 64 + 1.56; the eyes are 1.62 above the feet.
        game.run("tp 0.5 63.93 0.5 0 0");
        // The eyes at 63.93 + 1.62 = 65.55 are just under 65.56, so this is a body hit that leaves
        // 2 health.
        send(new ShootPayload());
        assertEquals(2F, zombie.getHealth());
        assertNotEquals("Headshot!", lastMessage());
        game.run("tick 25");
        // 63.95 + 1.62 = 65.57 reaches the head, and the doubled damage kills the zombie.
        game.run("tp 0.5 63.95 0.5 0 0");
        send(new ShootPayload());
        assertEquals("Headshot!", lastMessage());
        assertFalse(zombie.method_5805());
    }

    @Test
    void shotgunThrowsEightPellets() {
        hold("sniper:shotgun");
        game.run("block 0 65 3 field_10499");
        // One shot sends all eight pellets along the look line at the block three ahead.
        send(new ShootPayload());
        // Every pellet hits the protected block, which answers each hit with one burst.
        assertEquals(8, game.world.events().stream().filter(e -> e.id().endsWith("field_29644")).count());
    }

    @Test
    void noShotOnCooldownOrWhileReloading() {
        class_1799 gun = hold("sniper:sniper");
        game.run("give sniper:sniper_ammo 10");
        send(new ShootPayload());
        // The second shot falls inside the cooldown, so only one round is spent: 5 to 4.
        send(new ShootPayload());
        assertEquals(4, GunItem.getAmmo(gun));
        game.run("tick 25");
        send(new ReloadPayload());
        // Cooldowns are not saved, a reload on the stack is: as after joining again.
        game.player.method_7357().all().clear();
        // With the cooldowns cleared, only the pending reload can block this shot, and the ammo
        // stays at 4.
        send(new ShootPayload());
        assertEquals(4, GunItem.getAmmo(gun));
        assertTrue(GunItem.isReloading(gun, game.world));
    }
}
