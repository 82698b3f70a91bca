package net.minecraft;

// Stand-in for Minecraft's EntityRenderer: makes a render state, fills its age, light and outline
// from the entity, and submits it.
public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public void method_62354(T entity, S state, float partialTick) {
        state.field_53328 = entity.field_6012 + partialTick;
        state.field_61820 = 0xF000F0;
        state.field_61821 = 0;
    }

    public void method_3936(S state, class_4587 poseStack, class_11659 queue, class_12075 cameraState) {
    }
}
