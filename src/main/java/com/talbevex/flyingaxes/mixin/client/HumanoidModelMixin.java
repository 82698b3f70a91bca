/*
 * Re-poses one arm after class_572's method_17087 has finished. This only happens when the render
 * state is a class_10055 and both field_55306 and field_55304 equal field_63542. field_55303 picks
 * which invoked method runs: method_30154 or method_30155.
 */
package com.talbevex.flyingaxes.mixin.client;

import net.minecraft.class_10034;
import net.minecraft.class_10055;
import net.minecraft.class_1306;
import net.minecraft.class_572;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
abstract class HumanoidModelMixin {

    /**
     * Abstract stubs that the mixin framework fills in so they call the target's own method_30154
     * and method_30155 on the same instance.
     */
    @Invoker("method_30154")
    abstract void flyingaxes$poseRightArm(class_10034 renderState);

    @Invoker("method_30155")
    abstract void flyingaxes$poseLeftArm(class_10034 renderState);

    @Inject(method = "method_17087(Lnet/minecraft/class_10034;)V", at = @At("TAIL"))
    private void flyingaxes$poseSkippedThrowArm(class_10034 renderState, CallbackInfo ci) {
        if (renderState instanceof class_10055) {
            // If either field differs from field_63542, return early and leave the pose as
            // method_17087 set it.
            if (renderState.field_55306 != class_572.class_573.field_63542
                    || renderState.field_55304 != class_572.class_573.field_63542) {
                return;
            }

            // field_6183 selects method_30154. Any other value of field_55303, null included,
            // falls to method_30155.
            if (renderState.field_55303 == class_1306.field_6183) {
                flyingaxes$poseRightArm(renderState);
            } else {
                flyingaxes$poseLeftArm(renderState);
            }
        }
    }
}
