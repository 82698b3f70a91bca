package net.minecraft;

// Stand-in for Minecraft's BlockItem: an item that places a block; it has no use animation.
public class class_1747 extends class_1792 {
    public class_1747(String name) {
        super(name, 0, class_1839.field_8952, class_9285.field_49326);
    }
}
