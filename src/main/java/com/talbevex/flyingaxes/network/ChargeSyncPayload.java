/*
 * A server-to-client record under the id "flyingaxes:charge_sync" carrying an entity id, the hand
 * driving the charge and whether charging is on. FlyingAxesNetworking registers it for playS2C
 * only.
 */
package com.talbevex.flyingaxes.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_1268;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ChargeSyncPayload(int entityId, class_1268 driverHand, boolean charging) implements class_8710 {

    public static final class_8710.class_9154<ChargeSyncPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("flyingaxes", "charge_sync"));

    /**
     * Fields are written in a fixed order: entityId through field_48550, then the hand as a
     * boolean, then charging. The decoder reads them in the same order. For example, (42,
     * field_5810, true) encodes as 42, true, true and decodes back to (42, field_5810, true). Any
     * other hand decodes as field_5808.
     */
    public static final class_9139<ByteBuf, ChargeSyncPayload> STREAM_CODEC =
            class_9139.method_56436(
                    class_9135.field_48550,
                    ChargeSyncPayload::entityId,
                    class_9135.field_48547,
                    payload -> payload.driverHand() == class_1268.field_5810,
                    class_9135.field_48547,
                    ChargeSyncPayload::charging,
                    (entityId, offhand, charging) -> new ChargeSyncPayload(
                            entityId,
                            offhand ? class_1268.field_5810 : class_1268.field_5808,
                            charging));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
