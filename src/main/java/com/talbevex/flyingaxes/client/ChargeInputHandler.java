package com.talbevex.flyingaxes.client;

import com.talbevex.flyingaxes.network.ChargeCancelPayload;
import com.talbevex.flyingaxes.network.ChargeReleasePayload;
import com.talbevex.flyingaxes.network.ChargeStartPayload;
import com.talbevex.flyingaxes.util.ThrowConditions;

import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_310;

public final class ChargeInputHandler {
    private ChargeInputHandler() {
    }

    /**
     * Starts charging when a driver hand can be determined for the local player.
     * Returns whether the click was consumed.
     */
    public static boolean tryStartChargeFromClick() {
        return tryStartCharge().isPresent();
    }

    /**
     * Nothing starts while already charging, while mc.field_1724 is null, or while mc.field_1755
     * is set. An empty result means the click is not consumed.
     */
    private static Optional<class_1268> tryStartCharge() {
        if (ClientChargeState.isCharging()) {
            return Optional.empty();
        }
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1755 != null) {
            return Optional.empty();
        }
        Optional<class_1268> driverHand = ThrowConditions.determineDriverHand(mc.field_1724);
        driverHand.ifPresent(hand -> {
            // Local state is set before the start payload is sent, and both happen only when a
            // driver hand exists.
            ClientChargeState.start(hand);
            ClientPlayNetworking.send(new ChargeStartPayload(hand));
        });
        return driverHand;
    }

    /**
     * Advances the local charge. If a screen opens or the hand can no longer charge, the
     * charge is cancelled locally and server-side; releasing the use key sends a release.
     */
    public static void onClientTickPost(class_310 mc) {
        // Drops any local charge without telling the server.
        if (mc.field_1724 == null) {
            ClientChargeState.stop();
            return;
        }
        if (!ClientChargeState.isCharging()) {
            return;
        }
        // Advances before the checks, so a release on the first polled tick reports at least 1
        // tick.
        ClientChargeState.tick();

        boolean conditionsHold = mc.field_1755 == null
                && ThrowConditions.canChargeHand(mc.field_1724, ClientChargeState.driverHand());
        // Cancel takes priority: if conditions fail on the same tick the key is let go, the server
        // gets a cancel, not a release.
        if (!conditionsHold) {
            ClientChargeState.stop();
            ClientPlayNetworking.send(ChargeCancelPayload.INSTANCE);
        } else if (!mc.field_1690.field_1904.method_1434()) {
            ClientChargeState.stop();
            ClientPlayNetworking.send(ChargeReleasePayload.INSTANCE);
        }
    }
}
