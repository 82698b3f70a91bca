package com.talbevex.flyingaxes.mixin.client;

import com.talbevex.flyingaxes.client.ChargeAnimationHandler;

import net.minecraft.class_1007;
import net.minecraft.class_10055;
import net.minecraft.class_11890;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
abstract class AvatarRendererMixin {

    /**
     * At TAIL, after method_62604 has set the arm poses from the held items, so the raise replaces
     * them. Avatars that are not players are left alone.
     */
    @Inject(method = "method_62604", at = @At("TAIL"))
    private void flyingaxes$raiseChargingArms(class_11890 avatar, class_10055 renderState, float partialTick,
            CallbackInfo ci) {
        if (avatar instanceof class_742 player) {
            ChargeAnimationHandler.applyThirdPersonRaise(player, renderState);
        }
    }
}
