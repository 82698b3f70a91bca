package net.minecraft;

// Stand-in for Minecraft's HeldItemRenderer: draws a hand's item in first person, moved to its side
// of the screen inside its own push and pop.
public class class_759 {
    public void method_3228(class_742 player, float partialTicks, float xRot, class_1268 hand, float swingProgress,
            class_1799 item, float equippedProgress, class_4587 poseStack, class_11659 collector, int combinedLight) {
        if (item.method_7960()) {
            return;
        }
        boolean right = hand == class_1268.field_5808 == (player.method_6068() == class_1306.field_6183);
        poseStack.method_22903();
        poseStack.method_46416(right ? 0.56f : -0.56f, -0.52f - equippedProgress * 0.6f, -0.72f);
        collector.submitItem(item, right ? class_811.field_4322 : class_811.field_4321, poseStack);
        poseStack.method_22909();
    }
}
