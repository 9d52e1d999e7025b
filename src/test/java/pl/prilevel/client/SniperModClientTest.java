/*
 * Checks how the client turns held buttons, keys and the wheel into actions: semi-automatic guns
 * fire once per press and automatic guns fire on a fixed interval, a reload press with no gun is
 * thrown away, and the wheel goes either to the toolgun's modes or to the hotbar. Each test starts
 * from a fresh game in its own directory, then runs 30 idle ticks first. slot, selected and mode
 * read the inventory directly; mode takes the second tooltip line of slot 1.
 */
package pl.prilevel.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pl.prilevel.SniperMod;
import pl.prilevel.item.GunItem;
import standin.Launcher;

class SniperModClientTest {
    @TempDir
    Path dir;
    Launcher game;

    @BeforeEach
    void start() {
        game = new Launcher(dir);
        // No button held: clears the press edge, the automatic delay and any client grab left over.
        game.run("tick 30");
    }

    private class_1799 slot(int i) {
        return game.player.method_31548().method_5438(i);
    }

    private long swings() {
        return game.world.events().stream().filter(e -> e.kind().equals("swing")).count();
    }

    private int selected() {
        return game.player.method_31548().selected;
    }

    private String mode() {
        return slot(1).method_7950(class_1792.class_9635.field_51353, game.player, class_1836.field_41070).get(1).getString();
    }

    @Test
    void semiAutomaticFiresOncePerPressAutomaticEveryFireCooldown() {
        game.run("give sniper:glock");
        game.run("give sniper:ak47");
        game.run("select 1");
        game.run("hold attack");
        // Ten ticks held fire the glock only once, and a new press after release fires again: 16,
        // then 15.
        game.run("tick 10");
        assertEquals(16, GunItem.getAmmo(slot(1)));
        game.run("release attack");
        game.run("tick");
        game.run("hold attack");
        game.run("tick");
        assertEquals(15, GunItem.getAmmo(slot(1)));
        game.run("release attack");
        // The idle ticks let the glock's press end before the automatic gun is tested.
        game.run("tick 5");

        game.run("select 2");
        long before = swings();
        game.run("hold attack");
        game.run("tick 10");
        game.run("release attack");
        // Ten ticks held at one shot every two ticks use 5 rounds, 30 to 25.
        assertEquals(25, GunItem.getAmmo(slot(2)));
        assertEquals(5, swings() - before, "one shot sent every 2 ticks, not every tick");
    }

    @Test
    void reloadPressesWithNoGunAreDropped() {
        game.run("give sniper:ak47");
        game.run("give sniper:ak47_ammo 30");
        GunItem.setAmmo(slot(1), 0);
        // R pressed while the guide in slot 0 is selected must be dropped, not kept until a gun is
        // selected.
        game.run("key r");
        game.run("tick");
        game.run("select 1");
        game.run("tick 5");
        // No reload end is stored on the gun, so the earlier press was not replayed when the gun
        // was selected.
        assertNull(slot(1).method_58694(SniperMod.RELOAD_END));
        game.run("key r");
        game.run("tick");
        assertNotNull(slot(1).method_58694(SniperMod.RELOAD_END));
    }

    @Test
    void scrollCyclesTheToolgunOnlyWhileSneakingElseMovesTheHotbar() {
        game.run("give sniper:toolgun");
        game.run("give sniper:physgun");
        game.run("select 1");
        // Without sneaking, scrolling down moves the hotbar from slot 1 to slot 2 and leaves the
        // mode unchanged.
        game.run("scroll -1");
        game.run("tick");
        assertEquals(2, selected());
        assertEquals("Mode: Remove", mode());

        game.run("select 1");
        game.run("sneak on");
        // While sneaking, the wheel steps the mode forward to Gravity and back to Remove.
        game.run("scroll 1");
        game.run("tick");
        assertEquals("Mode: Gravity", mode());
        game.run("scroll -1");
        game.run("tick");
        assertEquals("Mode: Remove", mode());
        assertEquals(1, selected(), "a consumed scroll: MouseScrollMixin cancels the hotbar move");

        game.run("select 2");
        game.run("scroll 1");
        // Scrolling up with the physgun selected and nothing held moves the hotbar from 2 to 1.
        assertEquals(1, selected(), "a physgun that holds nothing leaves the wheel to the hotbar");
    }
}
