package net.minecraft;

// Stand-in for Minecraft's EquipmentSlot: the two hand slots.
public enum class_1304 {
    field_6173, field_6171
}
