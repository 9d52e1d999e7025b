/*
 * Checks that mouse look turns the player a fifth as far while the sniper is aimed in first
 * person, and at full speed otherwise.
 */
package pl.prilevel.mixin.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class MouseMixinTest {
    @TempDir
    Path dir;

    @Test
    void aimingSlowsTheMouseOnlyInFirstPerson() {
        Launcher game = new Launcher(dir);
        game.run("give sniper:sniper");
        game.run("select 1");
        game.run("look 100 0");
        // Yaw adds up across moves: 15 per move at full speed and 3 while aimed, so the totals are
        // 15, 18, then 33.
        assertEquals(15F, game.player.method_36454(), 1e-4, "not aiming: full speed");
        game.run("hold use");
        game.run("look 100 0");
        assertEquals(18F, game.player.method_36454(), 1e-4, "aiming the sniper: a fifth");
        game.run("key f5");
        game.run("look 100 0");
        assertEquals(33F, game.player.method_36454(), 1e-4, "third person: full speed");
    }
}
