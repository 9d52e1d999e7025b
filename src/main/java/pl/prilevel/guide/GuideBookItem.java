/*
 * Right-click handling for the guide book item. On the client side of the method_8608 check it
 * opens the guide screen through GuideClient; on the other side it plays field_17481 at the user's
 * position. Both sides return field_5812. The tooltip adds one grey translated hint line.
 */
package pl.prilevel.guide;

import java.util.function.Consumer;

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

import pl.prilevel.guide.client.GuideClient;

/**
 * A simple item that opens the Sniper — Guide browser on right-click.
 */
public class GuideBookItem extends class_1792 {

    public GuideBookItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The true branch is the only path that reaches client-only code. The other side plays the
        // sound, so one use opens the screen and sounds once.
        if (world.method_8608()) {
            openScreen();
        } else {
            world.method_8396(null, user.method_24515(), class_3417.field_17481, class_3419.field_15248, 0.8f, 1.0f);
        }
        return class_1269.field_5812;
    }

    /** Hops over to the client-only screen. */
    private static void openScreen() {
        // GuideClient is marked client-only, and this is the only reference to it, reached only
        // from the method_8608 branch.
        GuideClient.open();
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        // One fixed translated line is added for every stack and tooltip type. The stack, context
        // and type arguments are unused.
        tooltip.accept(class_2561.method_43471("tooltip.sniper.guide.use").method_27692(class_124.field_1080));
    }
}
