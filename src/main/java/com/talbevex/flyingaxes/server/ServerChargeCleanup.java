package com.talbevex.flyingaxes.server;

import com.talbevex.flyingaxes.network.ChargeSyncPayload;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;

/**
 * Server-side lifecycle hooks that end charges which can no longer be released and resync
 * in-progress charges to clients that start tracking a charging player.
 */
public final class ServerChargeCleanup {
	private ServerChargeCleanup() {}

	/**
	 * Call this once. Each call registers every hook again, so a new tracker would receive the
	 * resync once per registration.
	 */
	public static void init() {
		// A charging player who disconnects never releases, so their charge would otherwise leak.
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
				ChargeBroadcaster.cancelCharge(handler.field_14140));
		// Changing dimension cancels the charge without throwing.
		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) ->
				ChargeBroadcaster.cancelCharge(player));
		// Death cancels the charge without throwing.
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
			// Only players can hold charges, so other dying entities are ignored.
			if (entity instanceof class_1657 player) {
				ChargeBroadcaster.cancelCharge(player);
			}
		});
		// Resync an in-progress server-side charge to a client that just started tracking it, so a
		// late joiner (or someone who entered view range mid-charge) sees the axe held in the right
		// hand. Peeking (not releasing) leaves the server charge intact.
		EntityTrackingEvents.START_TRACKING.register((trackedEntity, viewer) -> {
			if (trackedEntity instanceof class_1657 player) {
				// Sent to this viewer only, unlike the broadcasts that go to every tracker.
				AxeChargeTracker.peek(player.method_5667()).ifPresent(charge ->
						ServerPlayNetworking.send(viewer,
								new ChargeSyncPayload(player.method_5628(), charge.driverHand(), true)));
			}
		});
	}
}
