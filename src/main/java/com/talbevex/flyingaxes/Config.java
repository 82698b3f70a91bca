/*
 * Holds the mod's tunable values as static settings, each returning its built-in default until a
 * supplier is bound, after which every get reads through that supplier instead.
 */
package com.talbevex.flyingaxes;

import java.util.function.Supplier;

/**
 * Tunable settings. Each falls back to its default until a config source is bound.
 */
public final class Config {
    public static final Setting<Integer> MAX_CHARGE_TICKS = new Setting<>(30);
    public static final Setting<Double> MIN_CHARGE_FRACTION = new Setting<>(0.2);
    public static final Setting<Double> MIN_THROW_SPEED = new Setting<>(0.8);
    public static final Setting<Double> MAX_THROW_SPEED = new Setting<>(2.5);
    public static final Setting<Double> MIN_DAMAGE_FACTOR = new Setting<>(0.5);
    public static final Setting<Double> MAX_DAMAGE_FACTOR = new Setting<>(1.5);
    public static final Setting<Integer> DURABILITY_COST = new Setting<>(1);

    private Config() {
    }

    public static final class Setting<T> {
        private final T defaultValue;
        private volatile Supplier<T> source;

        Setting(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public T get() {
            // Reading the volatile field once into a local means the null check and the call use
            // the same supplier even if bind runs at the same moment on another thread.
            Supplier<T> bound = source;
            return bound != null ? bound.get() : defaultValue;
        }

        T defaultValue() {
            return defaultValue;
        }

        /**
         * Binding replaces any earlier supplier, and binding null makes get return the default
         * again.
         */
        void bind(Supplier<T> fileBacked) {
            source = fileBacked;
        }
    }
}
