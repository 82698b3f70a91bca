package net.minecraft;

// Stand-in for Minecraft's EntityAttributes: attack damage and attack speed.
public final class class_5134 {
    public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320("attack_damage", 2.0));
    public static final class_6880<class_1320> field_23723 = new class_6880<>(new class_1320("attack_speed", 4.0));

    private class_5134() {
    }
}
