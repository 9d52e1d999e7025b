/*
 * One pass through the codec shows that markGiven returns true only for a player not seen before
 * and marks the state dirty. A decoded state starts clean but keeps the earlier ids, and an id
 * stored twice comes back once.
 */
package pl.prilevel.guide;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class GuideGivenStateTest {
    @Test
    void eachPlayerIsMarkedOnceAndTheSetSurvivesTheCodec() {
        UUID a = UUID.randomUUID();
        UUID b = UUID.randomUUID();
        GuideGivenState state = GuideGivenState.CODEC.read(Map.of());
        assertTrue(state.markGiven(a));
        assertTrue(state.isDirty());

        GuideGivenState back = GuideGivenState.CODEC.read(GuideGivenState.CODEC.write(state));
        assertFalse(back.markGiven(a));
        assertFalse(back.isDirty(), "nothing changed, nothing to save");
        assertTrue(back.markGiven(b));
        assertEquals(Map.of("given", List.of(a.toString())), GuideGivenState.CODEC.write(
                GuideGivenState.CODEC.read(Map.of("given", List.of(a.toString(), a.toString())))));
    }
}
