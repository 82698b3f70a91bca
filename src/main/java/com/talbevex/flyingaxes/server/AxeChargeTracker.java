package com.talbevex.flyingaxes.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1268;

/**
 * Server-side record of which players are currently charging, at what game tick the charge began
 * and which hand drives it.
 */
public final class AxeChargeTracker {
	private AxeChargeTracker() {}

	public record ChargeData(long startGameTime, class_1268 driverHand) {}

	/**
	 * Keyed by player UUID, so each player has at most one charge. The plain HashMap is not
	 * synchronized, so all access must stay on one thread.
	 */
	private static final Map<UUID, ChargeData> CHARGES = new HashMap<>();

	public static void startCharge(UUID playerId, long gameTime, class_1268 driverHand) {
		// Starting again overwrites any earlier charge, resetting both its start tick and its
		// hand.
		CHARGES.put(playerId, new ChargeData(gameTime, driverHand));
	}

	/** Removes and returns the player's charge, or empty if none was recorded. */
	public static Optional<ChargeData> release(UUID playerId) {
		return Optional.ofNullable(CHARGES.remove(playerId));
	}

	/**
	 * Unlike release, this leaves the charge recorded.
	 */
	public static Optional<ChargeData> peek(UUID playerId) {
		return Optional.ofNullable(CHARGES.get(playerId));
	}

	/** Drops any in-progress charge without throwing. */
	public static void clear(UUID playerId) {
		CHARGES.remove(playerId);
	}

	/** Empties every in-memory charge. */
	public static void reset() {
		CHARGES.clear();
	}
}
