package com.talbevex.flyingaxes;

import com.talbevex.flyingaxes.entity.ThrownAxe;
import com.talbevex.flyingaxes.network.FlyingAxesNetworking;
import com.talbevex.flyingaxes.server.ServerChargeCleanup;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Common wiring: the thrown axe entity type, the config file, the payloads with their server
 * receivers, and the server cleanup hooks.
 */
public class FlyingAxes implements ModInitializer {
    public static final String MOD_ID = "flyingaxes";

    private static final class_5321<class_1299<?>> THROWN_AXE_KEY =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "thrown_axe"));

    // Sized and tracked like the vanilla trident.
    public static final class_1299<ThrownAxe> THROWN_AXE = class_2378.method_39197(
            class_7923.field_41177,
            THROWN_AXE_KEY,
            class_1299.class_1300.<ThrownAxe>method_5903(ThrownAxe::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
                    .method_27299(4)
                    .method_27300(20)
                    .method_5905(THROWN_AXE_KEY));

    @Override
    public void onInitialize() {
        NeoForgeConfig.register();
        FlyingAxesNetworking.init();
        ServerChargeCleanup.init();
    }
}
