package net.minecraft;

// Stand-in for Minecraft's OverlayTexture: the default (no tint) overlay coordinates.
public final class class_4608 {
    public static final int field_21444 = 655360;

    private class_4608() {
    }
}
