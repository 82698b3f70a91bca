package net.minecraft;

// Stand-in for Minecraft's TrackedDataHandlerRegistry: float and item stack handlers.
public final class class_2943 {
    public static final class_2941<Float> field_13320 = new class_2941<>(Float.class);
    public static final class_2941<class_1799> field_13322 = new class_2941<>(class_1799.class);

    private class_2943() {
    }
}
