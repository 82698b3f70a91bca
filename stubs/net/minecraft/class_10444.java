package net.minecraft;

// Stand-in for Minecraft's ItemRenderState: the stack resolved for drawing, submitted at the pose.
public class class_10444 {
    class_1799 stack = class_1799.field_8037;
    class_811 displayContext;

    public void method_65604(class_4587 poseStack, class_11659 queue, int light, int overlay, int outline) {
        if (!stack.method_7960()) {
            queue.submitItem(stack, displayContext, poseStack);
        }
    }
}
