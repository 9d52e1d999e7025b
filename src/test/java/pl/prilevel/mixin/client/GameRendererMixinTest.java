/*
 * With the sniper aimed by holding use, the field of view is 70 divided by 8, that is 8.75; once
 * use is released, the mixin leaves the default 70 untouched.
 */
package pl.prilevel.mixin.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class GameRendererMixinTest {
    @TempDir
    Path dir;

    @Test
    void fovIsLeftAloneUnlessAimingAGun() {
        Launcher game = new Launcher(dir);
        game.run("give sniper:sniper");
        game.run("select 1");
        game.run("hold use");
        assertEquals(70 / 8F, game.client.gameRenderer.method_3196(game.client.camera, 0, true), 1e-4);
        game.run("release use");
        assertEquals(70F, game.client.gameRenderer.method_3196(game.client.camera, 0, true));
    }
}
