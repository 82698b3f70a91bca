package com.talbevex.flyingaxes.util;

import net.minecraft.class_1268;
import net.minecraft.class_1657;

/**
 * Which hands are raised for an in-progress charge visual. A hand holding an axe is raised when it
 * is the driver; the companion hand only raises while the player crouches.
 */
public final class RaisedHands {
	private RaisedHands() {}

	/** Primitive-flag core: whether {@code hand} is raised given the crouch state and its axe presence. */
	public static boolean isRaised(class_1268 hand, class_1268 driverHand,
			boolean crouching, boolean handHoldsAxe) {
		// A hand without an axe never raises, even as driver. An axe in the driver hand raises; an
		// axe in the other hand raises only while crouching.
		return handHoldsAxe && (hand == driverHand || crouching);
	}

	/** Entity form, deriving crouch and axe presence from the player. */
	public static boolean isRaised(class_1657 player, class_1268 hand, class_1268 driverHand) {
		// Matches the crouch and axe test that AxeThrower.tryThrow applies to the companion hand.
		return isRaised(hand, driverHand, player.method_5715(),
				ThrowConditions.isAxe(player.method_5998(hand)));
	}
}
