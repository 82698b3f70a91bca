package net.minecraft;

// Stand-in for Minecraft's UseAction: none, block (shield) and bow.
public enum class_1839 {
    field_8952, field_8949, field_8953
}
