package net.minecraft;

// Stand-in for Minecraft's RegistryKey: a value's id within a registry.
public record class_5321<T>(class_2960 comp_3356, class_2960 comp_2248) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.comp_2248(), id);
    }
}
