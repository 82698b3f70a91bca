package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;

// Stand-in for Minecraft's ReadView: reads saved entity data back from a map.
public class class_11368 {
    /**
     * Values sit in a plain map of Java objects here, not in NBT as in Minecraft.
     */
    private final Map<String, Object> data;

    public class_11368(Map<String, Object> data) {
        this.data = data;
    }

    public float method_71423(String key, float fallback) {
        return data.get(key) instanceof Float value ? value : fallback;
    }

    public boolean method_71433(String key, boolean fallback) {
        return data.get(key) instanceof Boolean value ? value : fallback;
    }

    public Optional<String> method_71439(String key) {
        return data.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        return Optional.ofNullable(data.get(key)).map(codec::decode);
    }
}
