package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

// Stand-in for NeoForge's ModConfigSpec: commented values with their defaults and bounds. A value
// that is missing or out of its range is corrected to its default.
public final class ModConfigSpec {
    public final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, comment, defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, comment, defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }
    }

    public abstract static class ConfigValue<T extends Comparable<T>> {
        public final String path;
        public final String comment;
        public final T defaultValue;
        private final T min;
        private final T max;
        private volatile T value;

        ConfigValue(String path, String comment, T defaultValue, T min, T max) {
            this.path = path;
            this.comment = comment + "\nRange: " + min + " ~ " + max;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public T get() {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return value;
        }

        /** Takes the value read from the file; false when it was missing or out of range, and the default is used. */
        public boolean load(Object raw) {
            // Each value is loaded by calling it directly here, whereas NeoForge fills its values
            // from the parsed config file when that config loads.
            T read = raw instanceof Number number ? convert(number) : null;
            boolean valid = read != null && read.compareTo(min) >= 0 && read.compareTo(max) <= 0;
            value = valid ? read : defaultValue;
            return valid;
        }

        abstract T convert(Number number);
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue, min, max);
        }

        @Override
        Integer convert(Number number) {
            return number instanceof Integer || number instanceof Long ? number.intValue() : null;
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String comment, double defaultValue, double min, double max) {
            super(path, comment, defaultValue, min, max);
        }

        @Override
        Double convert(Number number) {
            return number.doubleValue();
        }
    }
}
