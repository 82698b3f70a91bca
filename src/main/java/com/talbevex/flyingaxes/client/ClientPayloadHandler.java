/*
 * Applies each charge sync packet to the charging players map, storing the driver hand when the
 * packet reports charging and removing the entity's entry otherwise.
 */
package com.talbevex.flyingaxes.client;

import com.talbevex.flyingaxes.network.ChargeSyncPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/** Receivers for server-sent payloads, registered from the mod entrypoint. */
public final class ClientPayloadHandler {
    private ClientPayloadHandler() {
    }

    public static void handleChargeSync(ChargeSyncPayload payload, ClientPlayNetworking.Context context) {
        if (payload.charging()) {
            ChargingPlayers.put(payload.entityId(), payload.driverHand());
        } else {
            ChargingPlayers.remove(payload.entityId());
        }
    }
}
