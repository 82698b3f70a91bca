package com.talbevex.flyingaxes.util;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1839;

/**
 * Predicates deciding whether a hand is allowed to charge an axe throw.
 */
public final class ThrowConditions {
	private ThrowConditions() {}

	public static boolean canChargeHand(class_1657 player, class_1268 hand) {
		// Either of these player states blocks charging from both hands.
		if (player.method_7325() || player.method_6115()) {
			return false;
		}
		// The charging hand needs an axe, and the other hand must pass isHandPassive.
		return isAxe(player.method_5998(hand)) && isHandPassive(player.method_5998(otherHand(hand)));
	}

	/**
	 * The hand a player charges from, or empty if neither hand qualifies. The off hand is tried
	 * first when both hands qualify.
	 */
	public static Optional<class_1268> determineDriverHand(class_1657 player) {
		if (canChargeHand(player, class_1268.field_5810)) {
			return Optional.of(class_1268.field_5810);
		}
		if (canChargeHand(player, class_1268.field_5808)) {
			return Optional.of(class_1268.field_5808);
		}
		return Optional.empty();
	}

	public static boolean isAxe(class_1799 stack) {
		return stack.method_7909() instanceof class_1743;
	}

	/**
	 * Whether a hand leaves the other hand free to charge a throw: empty, or holding an item with no
	 * use animation that is not a block item.
	 */
	public static boolean isHandPassive(class_1799 stack) {
		// && binds tighter than ||, so an empty stack passes without the other two checks.
		return stack.method_7960()
				|| stack.method_7976() == class_1839.field_8952 && !(stack.method_7909() instanceof class_1747);
	}

	private static class_1268 otherHand(class_1268 hand) {
		return hand == class_1268.field_5810 ? class_1268.field_5808 : class_1268.field_5810;
	}
}
