package net.minecraft;

// Stand-in for Minecraft's Screen: any open screen.
public class class_437 {
}
