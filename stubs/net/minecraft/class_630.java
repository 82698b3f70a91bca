package net.minecraft;

// Stand-in for Minecraft's ModelPart: its pitch.
public class class_630 {
    public float field_3654;
}
