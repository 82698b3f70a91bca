package com.talbevex.flyingaxes.gametest;

import com.talbevex.flyingaxes.Config;
import com.talbevex.flyingaxes.FlyingAxes;
import com.talbevex.flyingaxes.server.AxeChargeTracker;
import com.talbevex.flyingaxes.server.AxeThrower;
import com.talbevex.flyingaxes.server.ChargeBroadcaster;
import com.talbevex.flyingaxes.util.RaisedHands;
import com.talbevex.flyingaxes.util.ThrowConditions;

import java.util.Optional;

import net.fabricmc.fabric.api.gametest.v1.GameTest;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_243;
import net.minecraft.class_4516;

// Integration tests: the throw orchestration, the driver-hand predicate, the
// charge cancel path and the raised-hand predicate against a live level.
public class AxeThrowGameTests {

    // Empty test structure.
    private static final String EMPTY = "flyingaxes:empty";

    // A full-charge release spawns an axe and empties the offhand.
    @GameTest(structure = EMPTY)
    public void fullChargeThrowSpawnsAxeAndEmptiesOffhand(class_4516 helper) {
        // Offhand axe with an empty main hand, so the offhand is the only possible thrower.
        class_1657 player = makeArmedPlayer(helper);
        boolean accepted = AxeThrower.tryThrow(
                player, helper.method_35943(), Config.MAX_CHARGE_TICKS.get(), class_1268.field_5810);

        helper.method_75529(accepted, "full-charge throw should succeed");
        helper.method_75529(player.method_6079().method_7960(), "offhand should be empty after the throw");
        helper.method_35959(FlyingAxes.THROWN_AXE);
        // Reached only after every check above has passed.
        helper.method_36036();
    }

    // A sub-minimum charge must not throw: no axe spawns, the offhand keeps the axe.
    @GameTest(structure = EMPTY)
    public void belowMinimumChargeDoesNothing(class_4516 helper) {
        class_1657 player = makeArmedPlayer(helper);
        // A one-tick charge is treated as below the configured minimum throw charge.
        boolean accepted = AxeThrower.tryThrow(
                player, helper.method_35943(), 1L, class_1268.field_5810);

        helper.method_75530(accepted, "sub-minimum charge must not throw");
        helper.method_75530(player.method_6079().method_7960(), "axe must stay in the offhand");
        // Besides the rejected throw, no projectile may have been spawned.
        helper.method_36004(FlyingAxes.THROWN_AXE);
        helper.method_36036();
    }

    // Mainhand-driver throw: a lone mainhand axe thrown at full charge spawns an
    // axe and empties the mainhand.
    @GameTest(structure = EMPTY)
    public void mainHandOnlyFullChargeThrowSpawnsAxeAndEmptiesMainHand(class_4516 helper) {
        // makePlayer takes the main hand first, then the offhand.
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8475), class_1799.field_8037);
        boolean accepted = AxeThrower.tryThrow(
                player, helper.method_35943(), Config.MAX_CHARGE_TICKS.get(), class_1268.field_5808);

        helper.method_75529(accepted, "full-charge mainhand throw should succeed");
        helper.method_75529(player.method_6047().method_7960(), "mainhand should be empty after the throw");
        helper.method_35959(FlyingAxes.THROWN_AXE);
        helper.method_36036();
    }

    // Dual axes without sneaking: only the driver hand's axe is thrown, the
    // mainhand axe stays.
    @GameTest(structure = EMPTY)
    public void dualAxesNotCrouchingThrowsOnlyOffhand(class_4516 helper) {
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8475),
                new class_1799(class_1802.field_8475));
        // The offhand is passed as the driver hand, as the driver predicate chooses when both
        // hands hold axes.
        boolean accepted = AxeThrower.tryThrow(
                player, helper.method_35943(), Config.MAX_CHARGE_TICKS.get(), class_1268.field_5810);

        helper.method_75529(accepted, "full-charge offhand throw should succeed");
        helper.method_75529(player.method_6079().method_7960(), "offhand should be empty after the throw");
        helper.method_75530(player.method_6047().method_7960(), "mainhand axe should be untouched without crouching");
        helper.method_36036();
    }

    // Dual axes while crouching: both hands' axes are thrown, spawning one axe
    // per axe-holding hand off the same release.
    @GameTest(structure = EMPTY)
    public void dualAxesCrouchingThrowsBoth(class_4516 helper) {
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8475),
                new class_1799(class_1802.field_8475));
        // Crouching is what makes the second hand's axe join the throw.
        player.method_5660(true);
        boolean accepted = AxeThrower.tryThrow(
                player, helper.method_35943(), Config.MAX_CHARGE_TICKS.get(), class_1268.field_5810);

        helper.method_75529(accepted, "full-charge offhand throw should succeed");
        helper.method_75529(player.method_6079().method_7960(), "offhand should be empty after the throw");
        helper.method_75529(player.method_6047().method_7960(), "mainhand axe should also be thrown while crouching");
        // Exactly two thrown axes, one for each hand, from a single release.
        helper.method_55323(FlyingAxes.THROWN_AXE, 2);
        helper.method_36036();
    }

    /**
     * Sets both hands explicitly, empties included, so no test inherits items from the created
     * player.
     */
    private static class_1657 makePlayer(class_4516 helper, class_1799 mainHand, class_1799 offHand) {
        class_1657 player = helper.method_36021(class_1934.field_9215);
        // Fixed position relative to the test structure, so every test starts from the same spot.
        player.method_33574(helper.method_35978(new class_243(2.5, 1.0, 2.5)));
        player.method_6122(class_1268.field_5808, mainHand);
        player.method_6122(class_1268.field_5810, offHand);
        return player;
    }

    // Player with just the offhand axe (no mainhand) — the lone-offhand-throw setup.
    private static class_1657 makeArmedPlayer(class_4516 helper) {
        return makePlayer(helper, class_1799.field_8037, new class_1799(class_1802.field_8475));
    }

    // An offhand axe with an empty main hand can charge.
    @GameTest(structure = EMPTY)
    public void offhandAxeWithPassiveMainHandCanChargeOffhand(class_4516 helper) {
        // Same setup as makeArmedPlayer, written out so the hand contents are visible next to the
        // check.
        class_1657 player = makePlayer(helper, class_1799.field_8037, new class_1799(class_1802.field_8475));
        helper.method_75529(ThrowConditions.canChargeHand(player, class_1268.field_5810),
                "offhand axe with empty main hand should be chargeable");
        helper.method_36036();
    }

    // A mainhand axe with an empty offhand can charge.
    @GameTest(structure = EMPTY)
    public void mainHandAxeWithPassiveOffhandCanChargeMainHand(class_4516 helper) {
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8475), class_1799.field_8037);
        helper.method_75529(ThrowConditions.canChargeHand(player, class_1268.field_5808),
                "mainhand axe with empty offhand should be chargeable");
        helper.method_36036();
    }

    // Driver-hand selection when both hands hold axes: the offhand wins.
    @GameTest(structure = EMPTY)
    public void bothHandsAxesPrefersOffhandDriver(class_4516 helper) {
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8475),
                new class_1799(class_1802.field_8475));
        // Compared as an Optional, so an empty result fails the check as well.
        helper.method_75529(ThrowConditions.determineDriverHand(player)
                        .equals(Optional.of(class_1268.field_5810)),
                "dual axes should prefer the offhand as driver");
        helper.method_36036();
    }

    // An active offhand item (e.g. a bow) takes priority over the mainhand axe,
    // so no driver hand is chosen.
    @GameTest(structure = EMPTY)
    public void mainHandAxeWithActiveOffhandItemCannotCharge(class_4516 helper) {
        // A non-axe item in the other hand blocks the choice entirely, instead of falling back to
        // the axe hand.
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8475),
                new class_1799(class_1802.field_8102));
        helper.method_75529(ThrowConditions.determineDriverHand(player).isEmpty(),
                "a bow in the offhand must win over a mainhand-axe throw");
        helper.method_36036();
    }

    // Symmetric case: a mainhand item (e.g. a shield) takes priority over the
    // offhand axe, so the offhand axe must not charge.
    @GameTest(structure = EMPTY)
    public void offhandAxeWithActiveMainHandCannotCharge(class_4516 helper) {
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8255),
                new class_1799(class_1802.field_8475));
        helper.method_75529(ThrowConditions.determineDriverHand(player).isEmpty(),
                "a shield in the main hand must win over an offhand-axe throw");
        helper.method_36036();
    }

    // A cancel (charge abandoned without a throw) must drop the tracker entry
    // and leave the axe in place. The test calls the cancel path directly.
    @GameTest(structure = EMPTY)
    public void cancelChargeClearsTrackerWithoutThrowing(class_4516 helper) {
        class_1657 player = makeArmedPlayer(helper);
        // Seeds a tracker entry for this player's offhand, keyed by player id, so the cancel has
        // something to clear.
        AxeChargeTracker.startCharge(
                player.method_5667(), helper.method_35943().method_75260(), class_1268.field_5810);

        // Cancels directly rather than through a release, so no throw logic runs.
        ChargeBroadcaster.cancelCharge(player);

        helper.method_75529(AxeChargeTracker.peek(player.method_5667()).isEmpty(),
                "cancel should clear the tracker entry");
        // The cancel must neither consume the axe nor spawn a projectile.
        helper.method_75530(player.method_6079().method_7960(), "axe must stay in the offhand");
        helper.method_36004(FlyingAxes.THROWN_AXE);
        helper.method_36036();
    }

    // Raised-arm predicate without crouching: only the driver hand is raised,
    // even when the other hand also holds an axe.
    @GameTest(structure = EMPTY)
    public void raisedHandsDriverOnlyWithoutCrouch(class_4516 helper) {
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8475),
                new class_1799(class_1802.field_8475));
        // Arguments are the hand being checked, then the driver hand.
        helper.method_75529(
                RaisedHands.isRaised(
                        player, class_1268.field_5810, class_1268.field_5810),
                "driver offhand should be raised");
        // Without crouching, the non-driver hand stays lowered even when it holds an axe.
        helper.method_75530(
                RaisedHands.isRaised(
                        player, class_1268.field_5808, class_1268.field_5810),
                "mainhand should stay lowered without crouching");
        helper.method_36036();
    }

    // Crouch dual-throw visual: both hands with axes -> both arms up.
    @GameTest(structure = EMPTY)
    public void raisedHandsBothWhenCrouchingWithTwoAxes(class_4516 helper) {
        class_1657 player = makePlayer(helper, new class_1799(class_1802.field_8475),
                new class_1799(class_1802.field_8475));
        // Crouching raises every hand that holds an axe, not just the driver.
        player.method_5660(true);
        helper.method_75529(
                RaisedHands.isRaised(
                        player, class_1268.field_5810, class_1268.field_5810),
                "driver offhand should be raised");
        helper.method_75529(
                RaisedHands.isRaised(
                        player, class_1268.field_5808, class_1268.field_5810),
                "crouching mainhand axe should also be raised");
        helper.method_36036();
    }

    // Crouch visual negative case: a hand without an axe never raises, even while
    // the driver hand does.
    @GameTest(structure = EMPTY)
    public void raisedHandsCrouchingEmptyOtherHandStaysLowered(class_4516 helper) {
        class_1657 player = makeArmedPlayer(helper); // axe in offhand, mainhand empty
        // Crouching alone does not raise a hand; that hand must also hold an axe.
        player.method_5660(true);
        helper.method_75530(
                RaisedHands.isRaised(
                        player, class_1268.field_5808, class_1268.field_5810),
                "an empty crouching hand must not be raised");
        helper.method_36036();
    }
}
