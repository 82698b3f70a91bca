package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's Registry: values by key; a key registers once.
public class class_2378<T> {
    public final Map<class_5321<T>, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        if (registry.entries.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate registration " + key.comp_2248());
        }
        return value;
    }
}
