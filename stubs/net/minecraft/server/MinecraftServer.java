package net.minecraft.server;

// Stand-in for Minecraft's MinecraftServer: the server a connection belongs to.
public class MinecraftServer {
}
