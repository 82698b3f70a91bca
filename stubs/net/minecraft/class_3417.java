package net.minecraft;

// Stand-in for Minecraft's SoundEvents: the trident throw (a holder) and hit sounds.
public final class class_3417 {
    public static final class_6880<class_3414> field_15001 =
            new class_6880<>(new class_3414(class_2960.method_60655("minecraft", "item.trident.throw")));
    public static final class_3414 field_15213 = new class_3414(class_2960.method_60655("minecraft", "item.trident.hit"));

    private class_3417() {
    }
}
