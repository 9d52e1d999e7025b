/*
 * Client-only entry point that replaces the current screen with a fresh GuideScreen. The private
 * constructor keeps the class static-only.
 */
package pl.prilevel.guide.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/** Client-only entry that opens the guide screen. */
@Environment(EnvType.CLIENT)
public final class GuideClient {
    private GuideClient() {
    }

    public static void open() {
        class_310.method_1551().method_1507(new GuideScreen());
    }
}
