/*
 * Poses the raised arm or arms while a player charges a throw. In first person it lifts and tilts
 * the pose stack for the local player, easing in over the first few ticks of the local charge. In
 * third person it takes the driver hand from the local charge state for the local player, or from
 * the synced charging map for other players. It then sets an arm pose on the render state for each
 * hand that RaisedHands reports as raised.
 */
package com.talbevex.flyingaxes.client;

import com.talbevex.flyingaxes.util.RaisedHands;

import net.minecraft.class_10055;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_742;
import net.minecraft.class_7833;

public final class ChargeAnimationHandler {
    private static final float EASE_IN_TICKS = 4f;
    private static final float RAISE_LIFT = 0.35f;
    private static final float RAISE_TILT_DEGREES = -45f;

    private ChargeAnimationHandler() {
    }

    public static void applyFirstPersonRaise(class_1268 hand, class_4587 poseStack, float partialTick) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null
                || !ClientChargeState.isCharging()
                || !RaisedHands.isRaised(mc.field_1724, hand, ClientChargeState.driverHand())) {
            return;
        }
        // Adding the partial tick smooths the motion, and progress is capped at 1: at tick 2 with
        // partial 0.5, progress is 2.5 / 4 = 0.625, a lift of about 0.22 and a tilt of about -28
        // degrees.
        float progress = Math.min(1f, (ClientChargeState.ticks() + partialTick) / EASE_IN_TICKS);
        poseStack.method_46416(0, RAISE_LIFT * progress, 0);
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(RAISE_TILT_DEGREES * progress));
    }

    public static void applyThirdPersonRaise(class_742 player, class_10055 renderState) {
        class_1268 driverHand = chargingDriverHand(player);
        if (driverHand == null) {
            return;
        }
        applyRaisedPose(player, driverHand, class_1268.field_5808, renderState);
        applyRaisedPose(player, driverHand, class_1268.field_5810, renderState);
    }

    /**
     * Returns null when the player is not charging, which makes the third-person call skip both
     * hands.
     */
    private static class_1268 chargingDriverHand(class_1657 player) {
        if (player == class_310.method_1551().field_1724) {
            return ClientChargeState.isCharging() ? ClientChargeState.driverHand() : null;
        }
        return ChargingPlayers.driverHand(player.method_5628());
    }

    private static void applyRaisedPose(class_742 player, class_1268 driverHand, class_1268 hand,
            class_10055 renderState) {
        if (!RaisedHands.isRaised(player, hand, driverHand)) {
            return;
        }
        // Both hands are checked separately, so when both are raised both arm pose fields on the
        // render state get set.
        class_1306 arm = hand == class_1268.field_5808 ? player.method_6068() : player.method_6068().method_5928();
        if (arm == class_1306.field_6183) {
            renderState.field_55304 = class_572.class_573.field_63542;
        } else {
            renderState.field_55306 = class_572.class_573.field_63542;
        }
    }
}
