package net.minecraft;

// Stand-in for Minecraft's TrackedDataHandler: the type of a synced value.
public record class_2941<T>(Class<T> type) {
}
