/*
 * Declares one file-backed value for each Config setting, using that setting's built-in default as
 * the file default and limiting what the file may hold to a fixed range. Calling register adds the
 * spec to the config registry and then points every Config setting at its matching spec value. The
 * bound suppliers call the spec values each time, so nothing is cached here.
 */
package com.talbevex.flyingaxes;

import fuzs.forgeconfigapiport.fabric.api.v5.ConfigRegistry;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/** File-backed config registered through Forge Config API Port, read per use via the setting suppliers. */
final class NeoForgeConfig {
    /**
     * A single builder collects every definition below, and static initializers run top to bottom,
     * so all values are defined on it before SPEC is built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.IntValue MAX_CHARGE_TICKS = BUILDER
            .comment("Ticks of holding right-click to reach full charge (20 ticks = 1 second)")
            .defineInRange("maxChargeTicks", Config.MAX_CHARGE_TICKS.defaultValue(), 1, 200);
    private static final ModConfigSpec.DoubleValue MIN_CHARGE_FRACTION = BUILDER
            .comment("Charge fraction below which releasing throws nothing")
            .defineInRange("minChargeFraction", Config.MIN_CHARGE_FRACTION.defaultValue(), 0.0, 1.0);
    private static final ModConfigSpec.DoubleValue MIN_THROW_SPEED = BUILDER
            .comment("Throw speed in blocks/tick at zero charge (lerp floor)")
            .defineInRange("minThrowSpeed", Config.MIN_THROW_SPEED.defaultValue(), 0.1, 10.0);
    private static final ModConfigSpec.DoubleValue MAX_THROW_SPEED = BUILDER
            .comment("Throw speed in blocks/tick at full charge")
            .defineInRange("maxThrowSpeed", Config.MAX_THROW_SPEED.defaultValue(), 0.1, 10.0);
    private static final ModConfigSpec.DoubleValue MIN_DAMAGE_FACTOR = BUILDER
            .comment("Damage multiplier at zero charge (lerp floor)")
            .defineInRange("minDamageFactor", Config.MIN_DAMAGE_FACTOR.defaultValue(), 0.0, 10.0);
    private static final ModConfigSpec.DoubleValue MAX_DAMAGE_FACTOR = BUILDER
            .comment("Damage multiplier at full charge")
            .defineInRange("maxDamageFactor", Config.MAX_DAMAGE_FACTOR.defaultValue(), 0.0, 10.0);
    private static final ModConfigSpec.IntValue DURABILITY_COST = BUILDER
            .comment("Durability the axe loses per throw (0 = free)")
            .defineInRange("durabilityCost", Config.DURABILITY_COST.defaultValue(), 0, 100);

    /**
     * Declared after every define call so the built spec includes all of them.
     */
    private static final ModConfigSpec SPEC = BUILDER.build();

    private NeoForgeConfig() {
    }

    static void register() {
        // Registered as a COMMON config under the mod id before any setting is bound to it.
        ConfigRegistry.INSTANCE.register("flyingaxes", ModConfig.Type.COMMON, SPEC);
        // Until register runs, every Config get still returns the default it was declared with.
        Config.MAX_CHARGE_TICKS.bind(MAX_CHARGE_TICKS::get);
        Config.MIN_CHARGE_FRACTION.bind(MIN_CHARGE_FRACTION::get);
        Config.MIN_THROW_SPEED.bind(MIN_THROW_SPEED::get);
        Config.MAX_THROW_SPEED.bind(MAX_THROW_SPEED::get);
        Config.MIN_DAMAGE_FACTOR.bind(MIN_DAMAGE_FACTOR::get);
        Config.MAX_DAMAGE_FACTOR.bind(MAX_DAMAGE_FACTOR::get);
        Config.DURABILITY_COST.bind(DURABILITY_COST::get);
    }
}
