/*
 * Server handlers for the three client charge payloads. A start that ThrowConditions.canChargeHand
 * allows is recorded in AxeChargeTracker with the player's method_5667 id, the current
 * method_75260 time and the hand, then broadcast. A release takes that record out, broadcasts a
 * stop and hands elapsed ticks and the stored hand to AxeThrower.tryThrow. A cancel goes to
 * ChargeBroadcaster.cancelCharge.
 */
package com.talbevex.flyingaxes.network;

import com.talbevex.flyingaxes.server.AxeChargeTracker;
import com.talbevex.flyingaxes.server.AxeThrower;
import com.talbevex.flyingaxes.server.ChargeBroadcaster;
import com.talbevex.flyingaxes.util.ThrowConditions;

import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_3222;

public final class ServerPayloadHandler {

    private ServerPayloadHandler() {
    }

    public static void handleChargeStart(ChargeStartPayload payload, ServerPlayNetworking.Context context) {
        class_3222 player = context.player();
        class_1268 hand = payload.hand();
        // A refused start is dropped silently: nothing is tracked, broadcast or sent back.
        if (ThrowConditions.canChargeHand(player, hand)) {
            AxeChargeTracker.startCharge(
                    player.method_5667(),
                    player.method_51469().method_75260(),
                    hand
            );
            ChargeBroadcaster.broadcastStart(player, hand);
        }
    }

    public static void handleChargeRelease(ChargeReleasePayload payload, ServerPlayNetworking.Context context) {
        class_3222 player = context.player();

        // release is empty when no charge is tracked for this id, for example a release with no
        // accepted start. In that case the stop broadcast and the throw are both skipped.
        Optional<AxeChargeTracker.ChargeData> chargeData = AxeChargeTracker.release(player.method_5667());
        if (chargeData.isEmpty()) {
            return;
        }

        ChargeBroadcaster.broadcastStop(player);

        // Charge length is the current method_75260 minus the stored startGameTime. For example,
        // starting at 1000 and releasing at 1030 gives 30 ticks. The hand used is the one stored
        // at start, since the release payload has no fields.
        long chargeTicks = player.method_51469().method_75260() - chargeData.get().startGameTime();
        AxeThrower.tryThrow(player, player.method_51469(), chargeTicks, chargeData.get().driverHand());
    }

    public static void handleChargeCancel(ChargeCancelPayload payload, ServerPlayNetworking.Context context) {
        ChargeBroadcaster.cancelCharge(context.player());
    }
}
