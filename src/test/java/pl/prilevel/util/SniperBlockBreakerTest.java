/*
 * Checks how many shots break a block: each shot teleports the player to face the block three
 * blocks ahead, sends a ShootPayload, ticks, and reads the latest chat message as the hit count.
 */
package pl.prilevel.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pl.prilevel.net.SniperNetworking.ShootPayload;
import standin.Launcher;

/** Hit progress is kept across worlds by position, so each test uses its own column x. */
class SniperBlockBreakerTest {
    @TempDir
    Path dir;
    Launcher game;

    @BeforeEach
    void start() {
        game = new Launcher(dir);
    }

    /** A gun in hand at (x, 64, 20) looking at the block (x, 65, 23). */
    private class_2338 aim(String gun, int x, String block) {
        game.run("give sniper:" + gun);
        game.run("select 1");
        game.run("block " + x + " 65 23 " + block);
        return new class_2338(x, 65, 23);
    }

    private String shoot(int x) {
        // Teleporting before every shot resets yaw and pitch to 0, so the shot travels along +z
        // into the target.
        game.run("tp " + x + ".5 64 20.5 0 0");
        ClientPlayNetworking.send(new ShootPayload());
        game.run("tick");
        var m = game.player.messages();
        // No message gives an empty string, so a later endsWith check fails instead of throwing.
        return m.isEmpty() ? "" : m.get(m.size() - 1).text().getString();
    }

    private class_2248 at(class_2338 pos) {
        return game.world.method_8320(pos).method_26204();
    }

    @Test
    void requiredHitsAreMultipliedByTheGun() {
        class_2338 pos = aim("ak47", 20, "field_10540");
        // With the ak47, field_10540 needs 12 hits: hits 1 to 11 only count, and the twelfth turns
        // it to air.
        for (int i = 1; i < 12; i++) {
            assertTrue(shoot(20).endsWith("hit " + i + " of 12"));
            game.run("tick");
        }
        assertEquals(class_2246.field_10540, at(pos));
        shoot(20);
        assertEquals(class_2246.air, at(pos));
    }

    @Test
    void protectedBlocksNeverBreak() {
        class_2338 pos = aim("ak47", 22, "field_10499");
        for (int i = 0; i < 15; i++) {
            shoot(22);
            game.run("tick");
        }
        assertEquals(class_2246.field_10499, at(pos));
        assertTrue(game.player.messages().isEmpty());
    }

    @Test
    void progressIsForgottenAfter200TicksOrWhenTheBlockChanges() {
        aim("sniper", 24, "field_10540");
        assertTrue(shoot(24).endsWith("hit 1 of 4"));
        // 199 ticks after the shot's own tick keep the count at hit 2; 200 more reset it to hit 1.
        game.run("tick 199");
        assertTrue(shoot(24).endsWith("hit 2 of 4"));
        game.run("tick 200");
        assertTrue(shoot(24).endsWith("hit 1 of 4"));
        // Replacing the block also resets the count, long before 200 ticks pass.
        game.run("block 24 65 23 field_22423");
        game.run("tick 30");
        assertTrue(shoot(24).endsWith("hit 1 of 4"));
    }
}
