package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

// Stand-in for Minecraft's OrderedRenderCommandQueue: keeps each item submitted for drawing with its
// display context and pose; nothing is rasterised.
public class class_11659 {
    public final List<Submit> submitted = new ArrayList<>();

    public void submitItem(class_1799 stack, class_811 displayContext, class_4587 poseStack) {
        submitted.add(new Submit(stack, displayContext, poseStack.method_23760().method_23761()));
    }

    public record Submit(class_1799 stack, class_811 displayContext, Matrix4f pose) {
    }
}
