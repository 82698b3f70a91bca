package net.minecraft;

// Stand-in for Minecraft's Items: the iron axe (8 attack damage added, -3.1 attack speed, 250
// durability), the bow and the shield.
public final class class_1802 {
    public static final class_1792 field_8475 = new class_1743("iron_axe", 250, 8.0, -3.1);
    public static final class_1792 field_8102 = new class_1792("bow", 384, class_1839.field_8953, class_9285.field_49326);
    public static final class_1792 field_8255 = new class_1792("shield", 336, class_1839.field_8949, class_9285.field_49326);

    private class_1802() {
    }
}
