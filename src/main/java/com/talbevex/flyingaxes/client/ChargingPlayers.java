package com.talbevex.flyingaxes.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1268;

/** Which players are mid-charge, as attributed by {@code ChargeSyncPayload}. */
public final class ChargingPlayers {
    /**
     * A plain HashMap with no locking; all reads and writes must happen on one thread.
     */
    private static final Map<Integer, class_1268> CHARGING = new HashMap<>();

    private ChargingPlayers() {
    }

    /**
     * A repeated put for the same id replaces the stored hand.
     */
    public static void put(int entityId, class_1268 driverHand) {
        CHARGING.put(entityId, driverHand);
    }

    public static void remove(int entityId) {
        CHARGING.remove(entityId);
    }

    /** The charging player's driver hand, or null when this entity isn't charging. */
    public static class_1268 driverHand(int entityId) {
        return CHARGING.get(entityId);
    }

    public static void reset() {
        CHARGING.clear();
    }
}
