/*
 * Two hooks into class_310's method_1583 start a charge through
 * ChargeInputHandler.tryStartChargeFromClick. One wraps the method_2919 call for the field_5810
 * hand and replaces that call when a charge starts. The other runs after method_1583 and tries a
 * charge when the field_5810-side item from method_6079 is empty and field_1765 is null or of type
 * field_1333.
 */
package com.talbevex.flyingaxes.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.talbevex.flyingaxes.client.ChargeInputHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
abstract class MinecraftMixin {

    /**
     * Shadowed fields read the target instance's own state. field_1724 and field_1761 are
     * null-checked before use in the TAIL hook.
     */
    @Shadow public class_746 field_1724;
    @Shadow public class_636 field_1761;
    @Shadow public class_239 field_1765;

    @WrapOperation(
            method = "method_1583",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_636;method_2919(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;"))
    private class_1269 flyingaxes$chargeInsteadOfOffhandUse(
            class_636 instance,
            class_1657 player,
            class_1268 hand,
            Operation<class_1269> original) {
        // The && order means tryStartChargeFromClick is called only for field_5810 and only when
        // method_7904 reports false for the item from method_5998.
        if (hand == class_1268.field_5810
                && !player.method_7357().method_7904(player.method_5998(hand))
                && ChargeInputHandler.tryStartChargeFromClick()) {
            // Returning field_5811 skips original.call, so method_2919 never runs for that click.
            // Every other case proceeds to the unchanged original call.
            return class_1269.field_5811;
        }
        return original.call(instance, player, hand);
    }

    @Inject(method = "method_1583", at = @At("TAIL"))
    private void flyingaxes$chargeOnEmptyOffhandClick(CallbackInfo ci) {
        // Leave without trying when either reference is null or when method_2923 or method_3144
        // returns true.
        if (field_1724 == null || field_1761 == null || field_1761.method_2923() || field_1724.method_3144()) {
            return;
        }
        if (!field_1724.method_6079().method_7960()) {
            return;
        }
        if (field_1765 != null && field_1765.method_17783() != class_239.class_240.field_1333) {
            return;
        }
        ChargeInputHandler.tryStartChargeFromClick();
    }
}
