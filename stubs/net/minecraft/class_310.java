package net.minecraft;

// Stand-in for Minecraft's MinecraftClient: the local player, screen, options, interaction manager
// and crosshair target, and the use-item path that a use-key press runs.
public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public class_636 field_1761 = new class_636();
    public class_239 field_1765;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Runs the use action once per use-key press since the last call; private in the game. */
    public void method_1508() {
        while (field_1690.field_1904.method_1436()) {
            method_1583();
        }
    }

    /** Tries each hand in turn; a hand whose use is accepted ends the click. */
    private void method_1583() {
        if (field_1761.method_2923() || field_1724 == null) {
            return;
        }
        for (class_1268 hand : class_1268.values()) {
            if (!field_1724.method_5998(hand).method_7960()
                    && field_1761.method_2919(field_1724, hand).method_23665()) {
                return;
            }
        }
    }
}
