package net.minecraft;

// Stand-in for Minecraft's BipedEntityModel: sets each arm's pitch from its pose. The off arm is
// posed first; a two-handed off-arm pose leaves the main arm as it was.
public class class_572 {
    public final class_630 field_3401 = new class_630();
    public final class_630 field_27433 = new class_630();

    public void method_17087(class_10034 state) {
        field_3401.field_3654 = 0;
        field_27433.field_3654 = 0;
        if (state.field_55303 == class_1306.field_6183) {
            method_30155(state);
            if (!state.field_55306.method_30156()) {
                method_30154(state);
            }
        } else {
            method_30154(state);
            if (!state.field_55304.method_30156()) {
                method_30155(state);
            }
        }
    }

    protected void method_30154(class_10034 state) {
        field_3401.field_3654 = state.field_55304.pitch;
    }

    protected void method_30155(class_10034 state) {
        field_27433.field_3654 = state.field_55306.pitch;
    }

    public enum class_573 {
        field_3409(false, 0f), field_3410(false, (float) -Math.PI / 10), field_63542(true, (float) -Math.PI);

        private final boolean field_25722;
        final float pitch;

        class_573(boolean twoHanded, float pitch) {
            this.field_25722 = twoHanded;
            this.pitch = pitch;
        }

        public boolean method_30156() {
            return field_25722;
        }
    }
}
