package net.minecraft;

// Stand-in for Minecraft's PlayerEntityRenderState (avatar render state).
public class class_10055 extends class_10034 {
}
