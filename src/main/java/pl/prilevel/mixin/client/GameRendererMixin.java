/*
 * Divides the value the hooked renderer method returns by the aim zoom of the entity the camera
 * returns, so a zoom of 4 turns 70 into 17.5; an entity that is not living, or a zoom of 1 or
 * less, leaves the value unchanged.
 */
package pl.prilevel.mixin.client;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pl.prilevel.item.GunItem;

/** Narrows the FOV while aiming so sniper sights magnify. */
@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void sniper$scopeFov(class_4184 camera, float tickDelta, boolean changingFov,
                                 CallbackInfoReturnable<Float> cir) {
        class_1297 entity = camera.method_19331();
        if (!(entity instanceof class_1309 living)) {
            return;
        }
        double zoom = GunItem.aimZoom(living);
        // This also filters out a zero or negative zoom, which would otherwise divide by zero or
        // flip the sign.
        if (zoom <= 1.0) {
            return;
        }
        cir.setReturnValue((float) (cir.getReturnValueF() / zoom));
    }
}
