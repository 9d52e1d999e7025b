/*
 * Defines a held item whose only visible behaviour is its tooltip. Using it has no effect and
 * returns a fixed result, it answers false to the block check, and its tooltip adds four localized
 * hint lines in three colours.
 */
package pl.prilevel.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

/**
 * Physics gun item. The item itself does nothing on use; it only shows
 * the grab, scroll, freeze and info hints in its tooltip.
 */
public class PhysGunItem extends class_1792 {

    /**
     * Settings pass straight to the base item, and the class keeps no state of its own.
     */
    public PhysGunItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Use does nothing on either client or server and returns the same constant every time, so the
     * stack and the world are left untouched.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5812;
    }

    /**
     * Returns false for every state, world and position, so this item is refused when the game
     * asks whether it may break a block.
     */
    @Override
    public boolean method_7885(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1309 miner) {
        return false;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        // The lines appear in a fixed order: grab in one colour, scroll and freeze in a second,
        // info in a third. Each key is resolved through the language files.
        tooltip.accept(class_2561.method_43471("tooltip.sniper.phys.grab").method_27692(class_124.field_1075));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.phys.scroll").method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.phys.freeze").method_27692(class_124.field_1080));
        tooltip.accept(class_2561.method_43471("tooltip.sniper.phys.info").method_27692(class_124.field_1063));
    }
}
