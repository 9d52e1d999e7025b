/*
 * Turns a bag item into loose ammo items. On the server, using a bag removes one from the held
 * stack (not in Creative) and passes `rounds` ammo items to giveAmmo, which splits the amount into
 * stacks no larger than the ammo item's max stack size, puts each into the inventory and drops
 * what is left over. GunItem also calls giveAmmo, to hand back the unused rounds of a bag opened
 * during a reload.
 */
package pl.prilevel.item;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A loose-rounds bag: right-click to unpack {@code rounds} ammo items into your
 * inventory. Tuning levers: {@code rounds} (how many ammo items it opens into)
 * and {@code ammoItem} (what it converts to).
 */
public class MagazineBagItem extends class_1792 {

    /**
     * Ammo items one bag yields; GunItem counts a stack of bags as rounds times its count.
     */
    public final int rounds;

    /**
     * Resolved on each ammoItem call, not at construction.
     */
    private final Supplier<class_1792> ammo;

    public MagazineBagItem(int rounds, Supplier<class_1792> ammo, class_1792.class_1793 settings) {
        super(settings);
        this.rounds = rounds;
        this.ammo = ammo;
    }

    public class_1792 ammoItem() {
        return this.ammo.get();
    }

    /** Convert an amount of rounds into ammo stacks and stow them away, dropping what doesn't fit. */
    public static void giveAmmo(class_1657 player, class_1792 ammo, int amount) {
        while (amount > 0) {
            // The cap comes from the ammo item's default stack, so 100 rounds with a cap of 64
            // become stacks of 64 and 36.
            int n = Math.min(amount, ammo.method_7854().method_7914());
            class_1799 stack = new class_1799(ammo, n);
            player.method_31548().method_7394(stack);
            // Insertion shrinks the stack by what fit, so anything not empty here is the part with
            // no room, and it is dropped at the player.
            if (!stack.method_7960()) player.method_7328(stack, false);
            amount -= n;
        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.method_8608()) {
            // Creative keeps the bag.
            if (!user.method_31549().field_7477) stack.method_7934(1);
            giveAmmo(user, ammoItem(), this.rounds);
            world.method_8396(null, user.method_24515(), class_3417.field_14581.comp_349(),
                    class_3419.field_15248, 0.9F, 1.3F);
            user.method_7353(class_2561.method_43469("message.sniper.mag.unpacked", rounds, ammoItem().method_63680())
                    .method_27692(class_124.field_1060), true);
        }
        // Success is returned on both sides; only the server changes the inventory.
        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                              Consumer<class_2561> tooltip, class_1836 type) {
        tooltip.accept(class_2561.method_43469("tooltip.sniper.mag.rounds", this.rounds, ammoItem().method_63680())
                .method_27692(class_124.field_1065));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.mag.use").method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.mag.reload").method_27692(class_124.field_1063));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.mag.stack").method_27692(class_124.field_1063));
    }
}
