package com.talbevex.flyingaxes.server;

import com.talbevex.flyingaxes.Config;
import com.talbevex.flyingaxes.entity.ThrownAxe;
import com.talbevex.flyingaxes.util.ThrowConditions;
import com.talbevex.flyingaxes.util.ThrowMath;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Server-side throw execution.
 */
public final class AxeThrower {
	private AxeThrower() {}

	/**
	 * Executes a release: throws the driver axe and, while the player crouches, an axe held in the
	 * other hand as well. A non-viable charge throws nothing and consumes nothing.
	 *
	 * @param chargeTicks how long the charge lasted, in ticks
	 * @param driverHand  the hand that drives the throw; it must still be able to charge
	 * @return whether the driver axe was thrown
	 */
	public static boolean tryThrow(class_1657 player, class_3218 level, long chargeTicks, class_1268 driverHand) {
		// Checked again at release because the hands may have changed since the charge began. A
		// failed check throws nothing.
		if (!ThrowConditions.canChargeHand(player, driverHand)) {
			return false;
		}
		// For example, 10 ticks against a maximum of 20 gives a fraction of 0.5.
		float fraction = ThrowMath.chargeFraction(chargeTicks, Config.MAX_CHARGE_TICKS.get());
		if (!ThrowMath.isViable(fraction, Config.MIN_CHARGE_FRACTION.get())) {
			return false;
		}
		boolean driverThrown = throwFromHand(player, level, driverHand, fraction);
		class_1268 companion = driverHand == class_1268.field_5810 ? class_1268.field_5808 : class_1268.field_5810;
		// The other hand is thrown only while crouching, at the same fraction. Its result does not
		// change the return value.
		if (ThrowConditions.isAxe(player.method_5998(companion)) && player.method_5715()) {
			throwFromHand(player, level, companion, fraction);
		}
		return driverThrown;
	}

	/** Returns whether the hand actually held an axe and was throwable. */
	private static boolean throwFromHand(class_1657 player, class_3218 level, class_1268 hand, float fraction) {
		class_1799 axe = player.method_5998(hand);
		if (!ThrowConditions.isAxe(axe)) {
			return false;
		}
		boolean creative = player.method_31549().field_7477;
		// The copy is what flies. Outside creative the held stack is emptied so the axe is not
		// duplicated; in creative the hand keeps its axe.
		class_1799 thrown = axe.method_7972();
		if (!creative) {
			class_1304 slot = hand == class_1268.field_5810 ? class_1304.field_6171 : class_1304.field_6173;
			// The durability cost is taken from the copy, so a copy that breaks becomes empty.
			thrown.method_7970(Config.DURABILITY_COST.get(), player, slot);
			player.method_6122(hand, class_1799.field_8037);
		}
		float speed = ThrowMath.throwSpeed(fraction, Config.MIN_THROW_SPEED.get(), Config.MAX_THROW_SPEED.get());
		// A copy that broke is empty; fall back to the original stack's attack damage.
		class_1799 damageBasis = thrown.method_7960() ? axe : thrown;
		float damage = axeAttackDamage(damageBasis)
				* ThrowMath.damageFactor(fraction, Config.MIN_DAMAGE_FACTOR.get(), Config.MAX_DAMAGE_FACTOR.get());
		ThrownAxe projectile = new ThrownAxe(level, player, thrown, damage);
		projectile.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, speed, 1.0F);
		// The pickup rule depends on creative mode and, outside creative, on whether the copy
		// broke.
		if (creative) {
			projectile.field_7572 = class_1665.class_1666.field_7594;
		} else {
			projectile.field_7572 = thrown.method_7960() ? class_1665.class_1666.field_7592 : class_1665.class_1666.field_7593;
		}
		level.method_8649(projectile);
		level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				class_3417.field_15001.comp_349(), class_3419.field_15248, 1.0F, 1.0F);
		return true;
	}

	/** Base damage of 1 plus the stack's additive main-hand attack damage modifiers. */
	private static float axeAttackDamage(class_1799 stack) {
		// A stack without this component is read with the given default list.
		class_9285 modifiers = stack.method_58695(class_9334.field_49636, class_9285.field_49326);
		double damage = 1.0;
		for (class_9285.class_9287 entry : modifiers.comp_2393()) {
			// Only entries for this attribute that apply to this slot and use this operation are
			// counted. For example, one such modifier of 5 gives a damage of 6.
			if (entry.comp_2395().comp_349() == class_5134.field_23721.comp_349()
					&& entry.comp_2397().method_57286(class_1304.field_6173)
					&& entry.comp_2396().comp_2450() == class_1322.class_1323.field_6328) {
				damage += entry.comp_2396().comp_2449();
			}
		}
		return (float) damage;
	}
}
