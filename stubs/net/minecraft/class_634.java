package net.minecraft;

// Stand-in for Minecraft's ClientPlayNetworkHandler: the client's connection.
public class class_634 {
}
