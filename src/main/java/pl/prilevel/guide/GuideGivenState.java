/*
 * Persistent record of which player UUIDs have been handed a guide. The set is loaded from and
 * saved to a "given" list through CODEC, and TYPE registers it under "sniper_guide_given" with an
 * empty starting set. markGiven adds a UUID and flags the state for saving only on change.
 */
package pl.prilevel.guide;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_4284;
import net.minecraft.class_4844;

/**
 * Tracks which players have already received the Sniper Guide Book (one per player). The
 * "given" set is saved as persistent state.
 */
public class GuideGivenState extends class_18 {
    public static final Codec<GuideGivenState> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            class_4844.field_41525.listOf().optionalFieldOf("given", List.of()).forGetter(s -> List.copyOf(s.given))
    ).apply(inst, GuideGivenState::new));

    public static final class_10741<GuideGivenState> TYPE =
            new class_10741<>("sniper_guide_given", () -> new GuideGivenState(List.of()), CODEC, class_4284.field_19212);

    private final Set<UUID> given;

    public GuideGivenState(List<UUID> given) {
        // Loading into a HashSet collapses any duplicate UUIDs from the saved list.
        this.given = new HashSet<>(given);
    }

    /** Marks the player as having received their guide. Returns true if this was the first time. */
    public boolean markGiven(UUID uuid) {
        // Set.add returns false for an already-present UUID, so a repeat call leaves the state
        // unmarked and reports false.
        if (!given.add(uuid)) {
            return false;
        }
        // method_80 runs only after a real insertion, so unchanged state is never flagged.
        method_80();
        return true;
    }
}
