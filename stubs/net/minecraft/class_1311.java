package net.minecraft;

// Stand-in for Minecraft's SpawnGroup: MISC, for projectiles.
public enum class_1311 {
    field_17715
}
