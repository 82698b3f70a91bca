package net.minecraft;

// Stand-in for Minecraft's EntityRenderState: age in ticks, light and outline.
public class class_10017 {
    public float field_53328;
    public int field_61820;
    public int field_61821;
}
