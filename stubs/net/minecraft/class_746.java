package net.minecraft;

// Stand-in for Minecraft's ClientPlayerEntity: the local player. It never rides here.
public class class_746 extends class_742 {
    public class_746(class_1937 level) {
        super(level);
    }

    public boolean method_3144() {
        return false;
    }
}
