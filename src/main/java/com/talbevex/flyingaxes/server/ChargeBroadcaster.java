package com.talbevex.flyingaxes.server;

import com.talbevex.flyingaxes.network.ChargeSyncPayload;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Server-side fan-out of charge visuals. Start and stop are sent to every client tracking the
 * charging player.
 */
public final class ChargeBroadcaster {
	private ChargeBroadcaster() {}

	public static void broadcastStart(class_1657 player, class_1268 driverHand) {
		sendToTracking(player, new ChargeSyncPayload(player.method_5628(), driverHand, true));
	}

	public static void broadcastStop(class_1657 player) {
		// A stop payload still carries a hand. This fixed value is paired with false, which marks
		// the payload as a stop.
		sendToTracking(player, new ChargeSyncPayload(player.method_5628(), class_1268.field_5808, false));
	}

	/** Ends the player's charge, if any, and broadcasts a single stop. */
	public static void cancelCharge(class_1657 player) {
		// Releasing first means a repeated cancel finds nothing and sends no second stop.
		if (AxeChargeTracker.release(player.method_5667()).isPresent()) {
			broadcastStop(player);
		}
	}

	private static void sendToTracking(class_1657 player, ChargeSyncPayload payload) {
		// Sends nothing when no client is tracking the player.
		for (class_3222 viewer : PlayerLookup.tracking(player)) {
			ServerPlayNetworking.send(viewer, payload);
		}
	}
}
