/*
 * A field-less payload sent from client to server under the id "flyingaxes:charge_cancel".
 */
package com.talbevex.flyingaxes.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ChargeCancelPayload() implements class_8710 {

    public static final ChargeCancelPayload INSTANCE = new ChargeCancelPayload();

    public static final class_8710.class_9154<ChargeCancelPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("flyingaxes", "charge_cancel"));

    /**
     * With no fields to write, the codec is built from INSTANCE alone.
     */
    public static final class_9139<ByteBuf, ChargeCancelPayload> STREAM_CODEC =
            class_9139.method_56431(ChargeCancelPayload.INSTANCE);

    /**
     * Returns TYPE, the id that pairs this record with the codec registered in
     * FlyingAxesNetworking.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
