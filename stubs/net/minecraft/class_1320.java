package net.minecraft;

// Stand-in for Minecraft's EntityAttribute: a named attribute with its base value.
public record class_1320(String name, double fallback) {
}
