/*
 * A field-less payload sent from client to server under the id "flyingaxes:charge_release".
 */
package com.talbevex.flyingaxes.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record ChargeReleasePayload() implements class_8710 {

    public static final ChargeReleasePayload INSTANCE = new ChargeReleasePayload();

    public static final class_8710.class_9154<ChargeReleasePayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("flyingaxes", "charge_release"));

    /**
     * There is nothing to encode, so the codec is built from the shared INSTANCE.
     */
    public static final class_9139<ByteBuf, ChargeReleasePayload> STREAM_CODEC =
            class_9139.method_56431(ChargeReleasePayload.INSTANCE);

    /**
     * TYPE links this record to its registered codec and receiver.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
