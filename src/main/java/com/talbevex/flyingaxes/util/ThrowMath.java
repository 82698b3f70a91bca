package com.talbevex.flyingaxes.util;

/**
 * Pure throw math, free of any Minecraft classes or server state.
 */
public final class ThrowMath {
	private ThrowMath() {}

	/** Charge progress in [0, 1]. {@code maxChargeTicks} is assumed positive. */
	public static float chargeFraction(long chargeTicks, int maxChargeTicks) {
		// Zero and negative durations map to 0 instead of producing a negative fraction.
		if (chargeTicks <= 0) {
			return 0.0F;
		}
		// Float division. A longer charge is capped at 1, so holding past the maximum adds
		// nothing.
		float fraction = (float) chargeTicks / maxChargeTicks;
		return Math.min(fraction, 1.0F);
	}

	/** A charge is viable if it reached the minimum fraction; below it nothing is thrown. */
	public static boolean isViable(float fraction, double minChargeFraction) {
		// Both sides are compared as floats, so a fraction equal to the configured minimum counts
		// as viable.
		return fraction >= (float) minChargeFraction;
	}

	/** Launch speed lerped from the min speed at fraction 0 to the max speed at fraction 1. */
	public static float throwSpeed(float fraction, double minSpeed, double maxSpeed) {
		return (float) lerp(fraction, minSpeed, maxSpeed);
	}

	/** Multiplier applied to the axe's attack damage as a function of charge. */
	public static float damageFactor(float fraction, double minFactor, double maxFactor) {
		return (float) lerp(fraction, minFactor, maxFactor);
	}

	private static double lerp(float t, double from, double to) {
		// t is not clamped here. For example, from 1 to 3 with t 0.5 gives 2.
		return from + (to - from) * t;
	}
}
