/*
 * Carries the hand a client asks to charge with, under the id "flyingaxes:charge_start".
 */
package com.talbevex.flyingaxes.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_1268;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ChargeStartPayload(class_1268 hand) implements class_8710 {

    public static final class_8710.class_9154<ChargeStartPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("flyingaxes", "charge_start"));

    /**
     * The hand travels as one boolean through field_48547, true for field_5810. On decode, false
     * becomes field_5808, so any hand other than field_5810 arrives as field_5808.
     */
    public static final class_9139<ByteBuf, ChargeStartPayload> STREAM_CODEC =
            class_9139.method_56434(
                    class_9135.field_48547,
                    payload -> payload.hand() == class_1268.field_5810,
                    offhand -> new ChargeStartPayload(offhand ? class_1268.field_5810 : class_1268.field_5808));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
