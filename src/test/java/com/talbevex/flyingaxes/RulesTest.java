/*
 * Runs in-process checks of pure rules, without starting the host: the ThrowMath formulas, the
 * payload codecs' byte round trips, and ThrowConditions' choice of driving hand.
 */
package com.talbevex.flyingaxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talbevex.flyingaxes.network.ChargeCancelPayload;
import com.talbevex.flyingaxes.network.ChargeStartPayload;
import com.talbevex.flyingaxes.network.ChargeSyncPayload;
import com.talbevex.flyingaxes.util.ThrowConditions;
import com.talbevex.flyingaxes.util.ThrowMath;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void chargeIsClampedAndTheMinimumItselfIsViable() {
        // chargeFraction clamps ticks over the maximum into 0..1: -3 gives 0, 15/30 gives 0.5 and
        // 90 gives 1.
        assertEquals(0f, ThrowMath.chargeFraction(-3, 30));
        assertEquals(0.5f, ThrowMath.chargeFraction(15, 30));
        assertEquals(1f, ThrowMath.chargeFraction(90, 30));
        // isViable is inclusive, so a fraction exactly at the minimum passes.
        assertTrue(ThrowMath.isViable(0.2f, 0.2));
        assertFalse(ThrowMath.isViable(0.19f, 0.2));
        // The values match a linear blend: 0.8 + 0.5 × (2.5 − 0.8) = 1.65. A full fraction reaches
        // the maximum, 1.5.
        assertEquals(1.65f, ThrowMath.throwSpeed(0.5f, 0.8, 2.5), 1e-6);
        assertEquals(1.5f, ThrowMath.damageFactor(1f, 0.5, 1.5), 1e-6);
    }

    @Test
    void payloadsRoundTripThroughBytes() {
        ByteBuf buf = Unpooled.buffer();
        ChargeSyncPayload sync = new ChargeSyncPayload(300, class_1268.field_5810, true);
        ChargeSyncPayload.STREAM_CODEC.encode(buf, sync);
        // 300 takes two VarInt bytes, then one byte for each boolean.
        assertEquals(4, buf.readableBytes());
        assertEquals(sync, ChargeSyncPayload.STREAM_CODEC.decode(buf));
        // One buffer is reused throughout. Each decode must consume exactly what its encode wrote,
        // or the reads that follow would be shifted.
        for (class_1268 hand : class_1268.values()) {
            ChargeStartPayload.STREAM_CODEC.encode(buf, new ChargeStartPayload(hand));
            assertEquals(hand, ChargeStartPayload.STREAM_CODEC.decode(buf).hand());
            ChargeSyncPayload.STREAM_CODEC.encode(buf, new ChargeSyncPayload(1, hand, false));
            assertEquals(hand, ChargeSyncPayload.STREAM_CODEC.decode(buf).driverHand());
        }
        ChargeCancelPayload.STREAM_CODEC.encode(buf, ChargeCancelPayload.INSTANCE);
        // Zero readable bytes here shows that the cancel payload writes nothing and that the loop
        // above left the buffer fully read.
        assertEquals(0, buf.readableBytes());
        assertEquals(ChargeCancelPayload.INSTANCE, ChargeCancelPayload.STREAM_CODEC.decode(buf));
    }

    @Test
    void otherHandAndPlayerStateDecideWhetherAHandCharges() {
        class_1657 player = new class_1657(new class_3218());
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8475));
        // With only the main hand holding that item, the main hand drives.
        assertEquals(Optional.of(class_1268.field_5808), ThrowConditions.determineDriverHand(player));
        player.method_6122(class_1268.field_5810, new class_1799(new class_1747("stone")));
        // A class_1747 stack in the other hand leaves no driving hand.
        assertTrue(ThrowConditions.determineDriverHand(player).isEmpty());
        player.method_6122(class_1268.field_5810, class_1799.field_8037);
        player.spectator = true;
        // The spectator flag alone blocks charging.
        assertFalse(ThrowConditions.canChargeHand(player, class_1268.field_5808));
        player.spectator = false;
        player.method_6019(class_1268.field_5810);
        // After method_6019 with the off hand, the main hand can no longer charge.
        assertFalse(ThrowConditions.canChargeHand(player, class_1268.field_5808));
    }
}
