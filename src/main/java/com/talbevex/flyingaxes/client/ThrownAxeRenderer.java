/*
 * Fills a ThrownAxeRenderState from the axe in method_62354, then draws from that state alone in
 * method_3936. The draw turns the pose by the interpolated yaw less 90 degrees, then by a spin
 * angle, then renders the resolved item model. The spin comes from the state's age while flying,
 * or from the stored stuck angle once stuck.
 */
package com.talbevex.flyingaxes.client;

import com.talbevex.flyingaxes.entity.ThrownAxe;

import net.minecraft.class_10442;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;

/**
 * Draws the thrown stack turned to the axe's heading, spinning end over end while it flies and
 * held at its landing angle once stuck.
 */
public class ThrownAxeRenderer extends class_897<ThrownAxe, ThrownAxeRenderState> {
    /**
     * Resolves the axe's render stack into state.item each time the state is filled.
     */
    private final class_10442 itemModelResolver;

    public ThrownAxeRenderer(class_5617.class_5618 context) {
        super(context);
        this.itemModelResolver = context.method_65566();
    }

    @Override
    public ThrownAxeRenderState method_55269() {
        return new ThrownAxeRenderState();
    }

    @Override
    public void method_62354(ThrownAxe axe, ThrownAxeRenderState state, float partialTick) {
        super.method_62354(axe, state, partialTick);
        class_1799 stack = axe.getRenderStack();
        // An empty stack sets hasItem false, so method_3936 skips the item but still runs
        // super.method_3936.
        state.hasItem = !stack.method_7960();
        this.itemModelResolver.method_65595(state.item, stack, class_811.field_4318, axe);
        // The interpolated yaw at partialTick. Because method_3936 subtracts 90, yRot 0 is drawn
        // at yaw -90, as the host test reports.
        state.yRot = axe.method_61415(partialTick);
        state.stuck = axe.isStuck();
        state.stuckSpin = axe.getStuckSpin();
    }

    @Override
    public void method_3936(ThrownAxeRenderState state, class_4587 poseStack, class_11659 collector,
            class_12075 cameraState) {
        if (state.hasItem) {
            // The push and pop pair keeps both rotations off the pose that super.method_3936
            // receives.
            poseStack.method_22903();
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(state.yRot - 90.0f));
            // Flying axes spin at a constant rate from their age; stuck ones keep the pinned angle.
            float spin = state.stuck ? state.stuckSpin : state.field_53328 * ThrownAxe.SPIN_DEGREES_PER_TICK;
            // The spin is negated. At age 3 the host test draws roll -120, which is 40 degrees a
            // tick. A stuck spin of 280 is drawn as -280, which the test reports as roll 80.
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(-spin));
            state.item.method_65604(poseStack, collector, state.field_61820, class_4608.field_21444, state.field_61821);
            poseStack.method_22909();
        }
        super.method_3936(state, poseStack, collector, cameraState);
    }
}
