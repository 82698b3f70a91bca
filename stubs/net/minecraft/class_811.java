package net.minecraft;

// Stand-in for Minecraft's ItemDisplayContext: on the ground and in the first-person hands.
public enum class_811 {
    field_4318, field_4321, field_4322
}
