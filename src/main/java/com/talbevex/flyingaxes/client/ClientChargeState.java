/*
 * Tracks the local player's charge in static fields. Start resets the tick count and records the
 * driver hand, tick counts up only while charging, and stop clears all three fields. The HUD bar
 * and the first-person pose read the tick count or the fraction derived from it.
 */
package com.talbevex.flyingaxes.client;

import com.talbevex.flyingaxes.Config;
import com.talbevex.flyingaxes.util.ThrowMath;

import net.minecraft.class_1268;

/**
 * The local player's current charge. Nothing here is persisted.
 */
public final class ClientChargeState {
    private static boolean charging;
    private static int chargeTicks;
    private static class_1268 driverHand;

    private ClientChargeState() {
    }

    public static void start(class_1268 hand) {
        charging = true;
        chargeTicks = 0;
        driverHand = hand;
    }

    public static void stop() {
        charging = false;
        chargeTicks = 0;
        driverHand = null;
    }

    public static void tick() {
        if (charging) {
            chargeTicks++;
        }
    }

    public static boolean isCharging() {
        return charging;
    }

    public static class_1268 driverHand() {
        return driverHand;
    }

    public static int ticks() {
        return chargeTicks;
    }

    /**
     * The fraction is recomputed from the live MAX_CHARGE_TICKS value on each call, so a config
     * change mid-charge moves the bar at once.
     */
    public static float fraction() {
        return ThrowMath.chargeFraction(chargeTicks, Config.MAX_CHARGE_TICKS.get());
    }
}
