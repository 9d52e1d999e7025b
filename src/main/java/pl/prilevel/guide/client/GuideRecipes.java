/*
 * Fixed list of recipe entries for the guide screen, in display order. all() builds a new list on
 * each call from result items, counts and 9-cell grids. grid() normalises mixed item, list and
 * null cells into a uniform list of option lists. GuideScreen reads cell index row*3+col and
 * cycles through multi-option cells.
 */
package pl.prilevel.guide.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import pl.prilevel.SniperMod;

/**
 * Client-side catalog of the crafting recipes shown in the guide. {@link Entry#slots()} mirrors
 * the 3×3 crafting grid in row-major order (9 cells, each a list of interchangeable items, empty
 * for an empty cell).
 */
@Environment(EnvType.CLIENT)
public final class GuideRecipes {

    /** One crafting recipe to render: what it makes, how many, and the 3×3 grid layout. */
    public record Entry(class_1792 result, int count, List<List<class_1792>> slots) {
        /**
         * Builds a fresh stack from the result item and sets its size to count. The screen uses
         * this to render and show the yield, such as 8 for SNIPER_AMMO.
         */
        public class_1799 resultStack() {
            class_1799 stack = result.method_7854();
            stack.method_7939(count);
            return stack;
        }
    }

    /**
     * Six interchangeable items passed as a single cell. Any of them satisfies that slot, and the
     * screen rotates through them.
     */
    private static final List<class_1792> PLANKS = List.of(
            class_1802.field_8118, class_1802.field_8113, class_1802.field_8191, class_1802.field_8842,
            class_1802.field_8651, class_1802.field_8404);

    private GuideRecipes() {
    }

    /**
     * Builds a 9-slot grid from up to nine cells: an item, a list of items (any of these),
     * or {@code null} (empty). Cells are given row-major (top-left → bottom-right).
     */
    @SuppressWarnings("unchecked")
    private static List<List<class_1792>> grid(Object... cells) {
        // Always yields exactly 9 cells. Missing trailing cells become empty, and arguments past
        // the ninth are ignored.
        List<List<class_1792>> out = new ArrayList<>(9);
        for (int i = 0; i < 9; i++) {
            // Example: grid(a, b) gives [a], [b], then seven empty lists.
            Object c = i < cells.length ? cells[i] : null;
            if (c == null) {
                out.add(List.of());
            } else if (c instanceof class_1792 item) {
                out.add(List.of(item));
            } else {
                // Any other non-null value is taken to be a list of items. The cast is unchecked,
                // so the element type is not verified here.
                out.add((List<class_1792>) c);
            }
        }
        return out;
    }

    /**
     * The single-letter locals are aliases that keep each 9-argument grid readable as three rows
     * of three. The list order is the order the screen lists recipes, and its position is the
     * selection index.
     */
    public static List<Entry> all() {
        class_1792 I = class_1802.field_8620;
        class_1792 N = class_1802.field_8675;
        class_1792 C = class_1802.field_27022;
        class_1792 S = class_1802.field_8054;
        class_1792 R = class_1802.field_8793;

        List<Entry> e = new ArrayList<>();

        // Weapons
        e.add(new Entry(SniperMod.SNIPER, 1, grid(I, I, class_1802.field_8141, class_1802.field_8773, class_1802.field_8477, R, null, class_1802.field_8600, null)));
        // Row-major layout: top row I I I, middle I R PLANKS, bottom empty PLANKS PLANKS. Each
        // PLANKS cell cycles independently on screen.
        e.add(new Entry(SniperMod.AK47, 1, grid(I, I, I, I, R, PLANKS, null, PLANKS, PLANKS)));
        e.add(new Entry(SniperMod.GLOCK, 1, grid(I, I, null, C, class_1802.field_8725, null, I, null, null)));
        e.add(new Entry(SniperMod.PHYS_GUN, 1, grid(I, class_1802.field_8477, I, I, class_1802.field_8777, class_1802.field_8634, null, I, R)));
        e.add(new Entry(SniperMod.TOOLGUN, 1, grid(I, class_1802.field_8155, I, class_1802.field_8477, R, class_1802.field_8634, null, I, class_1802.field_8865)));

        // Ammunition
        e.add(new Entry(SniperMod.SNIPER_AMMO, 8, grid(I, null, null, S, null, null, C, null, null)));
        e.add(new Entry(SniperMod.AK47_AMMO, 16, grid(N, null, null, S, null, null, C, null, null)));
        e.add(new Entry(SniperMod.GLOCK_AMMO, 16, grid(S, N, C, null, null, null, null, null, null)));

        // Firearms
        e.add(new Entry(SniperMod.UZI, 1, grid(I, I, null, I, class_1802.field_8725, C, null, C, null)));
        e.add(new Entry(SniperMod.M40, 1, grid(I, I, class_1802.field_8141, I, class_1802.field_8477, class_1802.field_8773, null, PLANKS, null)));
        e.add(new Entry(SniperMod.TPR, 1, grid(I, I, class_1802.field_27063, I, R, class_1802.field_8773, null, PLANKS, null)));
        e.add(new Entry(SniperMod.MINIGUN, 1, grid(class_1802.field_8773, I, class_1802.field_8773, I, class_1802.field_8477, I, class_1802.field_8773, R, class_1802.field_8773)));
        e.add(new Entry(SniperMod.SHOTGUN, 1, grid(I, I, I, C, R, PLANKS, null, null, PLANKS)));

        // Utility
        e.add(new Entry(SniperMod.GUIDE, 1, grid(class_1802.field_8529, S, null, null, null, null, null, null, null)));

        // Magazines (same shape, ammo-specific shell)
        class_1792 Lr = class_1802.field_8745;
        e.add(new Entry(SniperMod.SNIPER_MAG_30, 1, grid(Lr, S, Lr, SniperMod.SNIPER_AMMO, I, SniperMod.SNIPER_AMMO, Lr, S, Lr)));
        e.add(new Entry(SniperMod.SNIPER_MAG_45, 1, grid(Lr, S, Lr, SniperMod.SNIPER_AMMO, class_1802.field_8773, SniperMod.SNIPER_AMMO, Lr, S, Lr)));
        e.add(new Entry(SniperMod.AK47_MAG_30, 1, grid(Lr, S, Lr, SniperMod.AK47_AMMO, I, SniperMod.AK47_AMMO, Lr, S, Lr)));
        e.add(new Entry(SniperMod.AK47_MAG_45, 1, grid(Lr, S, Lr, SniperMod.AK47_AMMO, class_1802.field_8773, SniperMod.AK47_AMMO, Lr, S, Lr)));
        e.add(new Entry(SniperMod.GLOCK_MAG_30, 1, grid(Lr, S, Lr, SniperMod.GLOCK_AMMO, I, SniperMod.GLOCK_AMMO, Lr, S, Lr)));
        e.add(new Entry(SniperMod.GLOCK_MAG_45, 1, grid(Lr, S, Lr, SniperMod.GLOCK_AMMO, class_1802.field_8773, SniperMod.GLOCK_AMMO, Lr, S, Lr)));
        return e;
    }
}
