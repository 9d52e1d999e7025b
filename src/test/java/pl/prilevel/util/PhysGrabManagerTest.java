/*
 * Drives physgun grabs end to end: each step sends a PhysPayload, which goes straight to the
 * server's receiver, then ticks so the grab acts. Tests cover the distance limits, dropping when
 * switching away, freezing a held block back, refused blocks and grabbing players.
 */
package pl.prilevel.util;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1540;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pl.prilevel.net.SniperNetworking;
import pl.prilevel.net.SniperNetworking.PhysPayload;
import standin.Launcher;

/** The player stands at (0.5, 64, 0.5) looking along +z with a physgun in slot 1. */
class PhysGrabManagerTest {
    @TempDir
    Path dir;
    Launcher game;

    @BeforeEach
    void start() {
        game = new Launcher(dir);
        game.run("give sniper:physgun");
        game.run("select 1");
    }

    @AfterEach
    void release() {
        // Reselects the physgun first, since a test may leave another slot selected.
        game.run("select 1");
        phys(SniperNetworking.PHYS_RELEASE, 0);
    }

    /**
     * The tick lets the payload's effect show before the next step.
     */
    private void phys(byte action, float delta) {
        ClientPlayNetworking.send(new PhysPayload(action, delta));
        game.run("tick");
    }

    private class_1297 spawn(String kind) {
        // Three blocks ahead on the look line; the newest entity is taken as the last in the
        // world's list.
        game.run("spawn " + kind + " 0.5 64 3.5");
        return game.world.entities().get(game.world.entities().size() - 1);
    }

    private double distance(class_1297 e) {
        return game.player.method_33571().method_1022(e.method_73189().method_1031(0, e.method_17682() / 2, 0));
    }

    private class_2248 at(int y, int z) {
        return game.world.method_8320(new class_2338(0, y, z)).method_26204();
    }

    @Test
    void heldDistanceStaysWithin2And32() {
        class_1297 zombie = spawn("zombie");
        phys(SniperNetworking.PHYS_GRAB, 0);
        // +100 and -100 overshoot both ends, so after 40 ticks the target rests at the clamp, 32
        // or 2 blocks from the eyes, within 0.3.
        phys(SniperNetworking.PHYS_DISTANCE, 100);
        game.run("tick 40");
        assertEquals(32, distance(zombie), 0.3);
        phys(SniperNetworking.PHYS_DISTANCE, -100);
        game.run("tick 40");
        assertEquals(2, distance(zombie), 0.3);
    }

    @Test
    void grabEndsWhenThePhysgunIsPutAway() {
        class_1297 zombie = spawn("zombie");
        phys(SniperNetworking.PHYS_GRAB, 0);
        // A grab still in force after the switch would drag the zombie behind the player once it
        // faces -z, below z 0.5.
        game.run("select 2");
        game.run("tick");
        game.run("select 1");
        game.run("tp 0.5 64 0.5 180 0");
        game.run("tick 20");
        assertTrue(zombie.method_23321() > 3, "the zombie stays in front, not pulled behind");
    }

    @Test
    void freezePlacesTheBlockBackOnlyIntoAir() {
        game.run("block 0 65 3 stone");
        // Grabbing leaves air where the block was; freeze sets it back as stone and no class_1540
        // entity remains.
        phys(SniperNetworking.PHYS_GRAB, 0);
        assertEquals(class_2246.air, at(65, 3));
        game.run("tick 5");
        phys(SniperNetworking.PHYS_FREEZE, 0);
        assertEquals(class_2246.stone, at(65, 3));
        assertTrue(game.world.entities().stream().noneMatch(e -> e instanceof class_1540));

        phys(SniperNetworking.PHYS_GRAB, 0);
        game.run("tick 5");
        // The spot is filled while the stone is held, so freeze can't place it and the stone drops
        // to y 64.
        game.run("block 0 65 3 field_10036");
        phys(SniperNetworking.PHYS_FREEZE, 0);
        game.run("tick 20");
        assertEquals(class_2246.field_10036, at(65, 3));
        assertEquals(class_2246.stone, at(64, 3), "released, it fell to the floor");
    }

    @Test
    void blocksWithABlockEntityAndProtectedBlocksAreRefused() {
        // Each refused block stays put and the last chat message is the refusal.
        for (String block : new String[] {"chest", "field_10499"}) {
            game.run("block 0 65 3 " + block);
            phys(SniperNetworking.PHYS_GRAB, 0);
            assertNotEquals(class_2246.air, at(65, 3));
            assertEquals("The Physics Gun can't hold that",
                    game.player.messages().get(game.player.messages().size() - 1).text().getString());
        }
    }

    @Test
    void otherPlayersAreGrabbedOnlyInSingleplayer() {
        class_1297 other = spawn("player");
        // In multiplayer the grab leaves the other player at y 64; in singleplayer it lifts it
        // above 64.3.
        game.run("multiplayer on");
        phys(SniperNetworking.PHYS_GRAB, 0);
        game.run("tick 5");
        assertEquals(64, other.method_23318());
        game.run("multiplayer off");
        phys(SniperNetworking.PHYS_GRAB, 0);
        game.run("tick 5");
        assertTrue(other.method_23318() > 64.3, "lifted toward the look line");
    }
}
