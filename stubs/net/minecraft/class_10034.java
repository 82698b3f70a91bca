package net.minecraft;

// Stand-in for Minecraft's BipedEntityRenderState: the main arm and each arm's pose.
public class class_10034 extends class_10017 {
    public class_1306 field_55303 = class_1306.field_6183;
    public class_572.class_573 field_55304 = class_572.class_573.field_3409;
    public class_572.class_573 field_55306 = class_572.class_573.field_3409;
}
