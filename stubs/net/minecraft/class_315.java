package net.minecraft;

// Stand-in for Minecraft's GameOptions: the hidden-HUD flag and the use key.
public class class_315 {
    public boolean field_1842;
    public final class_304 field_1904 = new class_304();
}
