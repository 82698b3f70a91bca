package net.minecraft;

// Stand-in for Minecraft's Vec3d.
public record class_243(double field_1352, double field_1351, double field_1350) {
    public static final class_243 field_1353 = new class_243(0, 0, 0);

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350);
    }

    public double method_1033() {
        return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
    }
}
