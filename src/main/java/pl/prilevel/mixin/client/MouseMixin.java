/*
 * Before each call of the hooked mouse method, multiplies the two shadowed fields by the held
 * gun's aim factor when that factor is below 1, so a factor of 0.25 turns 8 into 2.
 */
package pl.prilevel.mixin.client;

import net.minecraft.class_310;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.prilevel.item.GunItem;

/** Scales down mouse look in first person by the held gun's aiming factor. */
@Mixin(class_312.class)
public class MouseMixin {

    @Shadow
    private double field_1789;

    @Shadow
    private double field_1787;

    @Inject(method = "method_1606", at = @At("HEAD"))
    private void sniper$slowAiming(double timeDelta, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // Without a player, or when the options check fails, the input stays untouched.
        if (mc.field_1724 == null || !mc.field_1690.method_31044().method_31034()) {
            return;
        }
        double factor = GunItem.aimMouse(mc.field_1724);
        // Factors of 1 or more are skipped, so aiming never speeds the look up.
        if (factor < 1.0) {
            this.field_1789 *= factor;
            this.field_1787 *= factor;
        }
    }
}
