package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Minecraft's WriteView: saved entity data, kept in a map.
public class class_11372 {
    /**
     * Values are kept as plain Java objects here, not written as NBT as in Minecraft.
     */
    public final Map<String, Object> data = new LinkedHashMap<>();

    public void method_71464(String key, float value) {
        data.put(key, value);
    }

    public void method_71472(String key, boolean value) {
        data.put(key, value);
    }

    public void method_71469(String key, String value) {
        data.put(key, value);
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        data.put(key, codec.encode(value));
    }
}
