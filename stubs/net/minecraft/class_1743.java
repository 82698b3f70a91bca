package net.minecraft;

import java.util.List;

// Stand-in for Minecraft's AxeItem: a tool whose main-hand modifiers add attack damage and set its
// attack speed.
public class class_1743 extends class_1792 {
    public class_1743(String name, int maxDamage, double attackDamage, double attackSpeed) {
        super(name, maxDamage, class_1839.field_8952, new class_9285(List.of(
                new class_9285.class_9287(class_5134.field_23721,
                        new class_1322(attackDamage, class_1322.class_1323.field_6328), class_9274.field_49218),
                new class_9285.class_9287(class_5134.field_23723,
                        new class_1322(attackSpeed, class_1322.class_1323.field_6328), class_9274.field_49218))));
    }
}
