package net.minecraft;

// Stand-in for Minecraft's BlockHitResult: a block hit at a position.
public class class_3965 extends class_239 {
    public class_3965(class_243 pos) {
        super(pos);
    }

    @Override
    public class_240 method_17783() {
        return class_240.field_1332;
    }
}
