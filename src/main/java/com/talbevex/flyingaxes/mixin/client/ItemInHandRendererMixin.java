/*
 * Hooks the start of class_759's method_3228 and passes the hand, pose stack and partial ticks to
 * ChargeAnimationHandler.applyFirstPersonRaise. Any change the handler makes to poseStack is
 * already in place when the method's own drawing runs.
 */
package com.talbevex.flyingaxes.mixin.client;

import com.talbevex.flyingaxes.client.ChargeAnimationHandler;

import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
abstract class ItemInHandRendererMixin {

    /**
     * Nothing is checked here, so the handler is called on every invocation for either hand value.
     * The other parameters exist only to match the target's signature.
     */
    @Inject(method = "method_3228", at = @At("HEAD"))
    private void flyingaxes$raiseChargingHand(
            class_742 player,
            float partialTicks,
            float xRot,
            class_1268 hand,
            float swingProgress,
            class_1799 item,
            float equippedProgress,
            class_4587 poseStack,
            class_11659 collector,
            int combinedLight,
            CallbackInfo ci) {
        ChargeAnimationHandler.applyFirstPersonRaise(hand, poseStack, partialTicks);
    }
}
