package net.minecraft;

// Stand-in for Minecraft's PlayerEntityRenderer (avatar renderer): fills the main arm and each
// arm's pose from the held items (an empty hand rests, a held item is carried).
public class class_1007 {
    public final class_572 field_4737 = new class_572();

    public void method_62604(class_11890 avatar, class_10055 state, float partialTick) {
        state.field_53328 = avatar.field_6012 + partialTick;
        state.field_55303 = avatar.method_6068();
        class_572.class_573 mainPose = armPose(avatar.method_6047());
        class_572.class_573 offPose = armPose(avatar.method_6079());
        boolean rightIsMain = state.field_55303 == class_1306.field_6183;
        state.field_55304 = rightIsMain ? mainPose : offPose;
        state.field_55306 = rightIsMain ? offPose : mainPose;
    }

    private static class_572.class_573 armPose(class_1799 stack) {
        return stack.method_7960() ? class_572.class_573.field_3409 : class_572.class_573.field_3410;
    }
}
