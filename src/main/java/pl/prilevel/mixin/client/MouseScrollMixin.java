package pl.prilevel.mixin.client;

import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pl.prilevel.client.SniperModClient;

/**
 * Routes scrolling to the client's tool handling first; when it consumes the scroll,
 * the vanilla handling (hotbar switching) is skipped.
 */
@Mixin(class_312.class)
public class MouseScrollMixin {

    /**
     * Handlers run at the head, so cancelling here skips vanilla scroll handling entirely.
     */
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void sniper$toolScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        // Only the vertical scroll amount is forwarded; horizontal scrolling always falls through
        // to vanilla.
        if (SniperModClient.handleScroll(vertical)) {
            ci.cancel();
        }
    }
}
