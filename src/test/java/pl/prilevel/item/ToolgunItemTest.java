/*
 * Tests the toolgun through its use button and the TOOL_USE payload: modes cycle in both
 * directions, each mode keeps its own cooldown, Remove refuses a protected block, Gravity lifts a
 * box of blocks, and Fire sets fire only to air. The toolgun sits selected in slot 1 before each
 * test; fire sends one payload and ticks once.
 */
package pl.prilevel.item;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pl.prilevel.net.SniperNetworking;
import pl.prilevel.net.SniperNetworking.ToolgunPayload;
import standin.Launcher;

class ToolgunItemTest {
    @TempDir
    Path dir;
    Launcher game;

    @BeforeEach
    void start() {
        game = new Launcher(dir);
        game.run("give sniper:toolgun");
        game.run("select 1");
    }

    private void use(int times) {
        for (int i = 0; i < times; i++) {
            game.run("hold use");
            game.run("release use");
        }
    }

    private void fire() {
        ClientPlayNetworking.send(new ToolgunPayload(SniperNetworking.TOOL_USE));
        game.run("tick");
    }

    private String mode() {
        return game.player.method_6047().method_7950(class_1792.class_9635.field_51353, game.player,
                class_1836.field_41070).get(1).getString();
    }

    private String lastMessage() {
        var m = game.player.messages();
        // Throws when no message has been sent.
        return m.get(m.size() - 1).text().getString();
    }

    @Test
    void useCyclesModesAndWrapsBothWays() {
        game.run("sneak on");
        // A sneaking use steps forward to Gravity and says so in chat; a plain use steps back to
        // Remove.
        use(1);
        assertEquals("Mode: Gravity", mode());
        assertEquals("Tool Gun mode: Gravity", lastMessage());
        game.run("sneak off");
        use(1);
        assertEquals("Mode: Remove", mode());
    }

    @Test
    void eachModeHasItsCooldownAndNoFireDuringIt() {
        // Looking straight up, the shot reaches no block, but the cooldown starts anyway.
        game.run("tp 0.5 64 0.5 0 -90");
        fire();
        // The tick inside fire has already used one of Remove's two ticks.
        assertTrue(game.run("show").contains("1/2 ticks"));
        game.run("tick 2");
        game.run("sneak on");
        use(1);
        fire();
        fire();
        // Two fires in Gravity, one tick each, leave 28 of 30, so the refused second fire did not
        // restart the count.
        assertTrue(game.run("show").contains("28/30 ticks"), "the second fire neither ran nor reset it");
    }

    @Test
    void removeModeRefusesProtectedBlocks() {
        // The protected block is three ahead at eye height, in the look line.
        game.run("block 0 65 3 field_10499");
        fire();
        assertEquals("That block is protected", lastMessage());
        assertEquals(class_2246.field_10499, game.world.method_8320(new class_2338(0, 65, 3)).method_26204());
    }

    @Test
    void gravityLiftsTheBoxFromTheHitFace() {
        game.run("sneak on");
        use(1);
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 69; y++) {
                for (int z = 5; z <= 9; z++) game.run("block " + x + " " + y + " " + z + " stone");
            }
        }
        game.run("tp 0.5 64 0.5 0 0");
        // Only the stone inside the box rises: x −1..1, y 64..67 and z 5..7 give 3 × 4 × 3 = 36
        // falling blocks, and the player is the one other entity.
        fire();
        // The wall's face at z=5 is hit at y 65.62: the box is z 3..7, y 64..67, so 36 blocks rise.
        assertEquals(1 + 36, game.world.entities().size());
        // 0 67 7 lies inside the box, and 0 65 8 lies beyond its z range of 3..7.
        assertTrue(game.world.method_8320(new class_2338(0, 67, 7)).method_26215());
        assertFalse(game.world.method_8320(new class_2338(0, 65, 8)).method_26215());
    }

    @Test
    void fireGoesBeforeTheHitFaceOnlyIntoAir() {
        // Three plain uses step back from Remove to Fire.
        use(3);
        assertEquals("Mode: Fire", mode());
        game.run("block 0 65 3 stone");
        fire();
        // The fire lands at z 2, the air cell just in front of the face hit at z 3.
        assertEquals(class_2246.field_10036, game.world.method_8320(new class_2338(0, 65, 2)).method_26204());

        // The eyes inside a block walled in on every side: there is no air to set on fire.
        game.run("tp 10.5 64 10.5 0 0");
        // The eye block 10 65 10 is filled, and every block around it is filled too, so the look
        // line starts inside stone.
        for (String p : new String[] {"10 65 10", "10 66 10", "10 64 10", "9 65 10", "11 65 10", "10 65 9", "10 65 11"}) {
            game.run("block " + p + " stone");
        }
        game.run("tick 6");
        fire();
        // Only the fire from the first shot exists, so the walled-in shot placed none.
        assertEquals(1, game.world.blocks().values().stream().filter(s -> s.method_26204() == class_2246.field_10036).count());
    }
}
