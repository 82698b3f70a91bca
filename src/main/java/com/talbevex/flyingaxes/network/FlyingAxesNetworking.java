/*
 * Registers the three client-to-server payload types and the one server-to-client type with their
 * codecs. It then binds each client payload to its ServerPayloadHandler method. init has to run
 * before any of these payloads is sent or received.
 */
package com.talbevex.flyingaxes.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public final class FlyingAxesNetworking {

    private FlyingAxesNetworking() {
    }

    public static void init() {
        PayloadTypeRegistry.playC2S().register(ChargeStartPayload.TYPE, ChargeStartPayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ChargeReleasePayload.TYPE, ChargeReleasePayload.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ChargeCancelPayload.TYPE, ChargeCancelPayload.STREAM_CODEC);
        // ChargeSyncPayload gets a playS2C registration and no server receiver, because the server
        // only sends it.
        PayloadTypeRegistry.playS2C().register(ChargeSyncPayload.TYPE, ChargeSyncPayload.STREAM_CODEC);

        // Each receiver is a method reference, so the handler methods must keep the (payload,
        // Context) signature.
        ServerPlayNetworking.registerGlobalReceiver(
                ChargeStartPayload.TYPE,
                ServerPayloadHandler::handleChargeStart
        );

        ServerPlayNetworking.registerGlobalReceiver(
                ChargeReleasePayload.TYPE,
                ServerPayloadHandler::handleChargeRelease
        );

        ServerPlayNetworking.registerGlobalReceiver(
                ChargeCancelPayload.TYPE,
                ServerPayloadHandler::handleChargeCancel
        );
    }
}
