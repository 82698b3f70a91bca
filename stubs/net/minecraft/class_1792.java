package net.minecraft;

// Stand-in for Minecraft's Item: its name, durability, use animation and default attribute
// modifiers.
public class class_1792 {
    private final String name;
    final int maxDamage;
    private final class_1839 useAction;
    final class_9285 attributeModifiers;

    public class_1792(String name, int maxDamage, class_1839 useAction, class_9285 attributeModifiers) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.useAction = useAction;
        this.attributeModifiers = attributeModifiers;
    }

    public class_1839 method_7853(class_1799 stack) {
        return useAction;
    }

    @Override
    public String toString() {
        return name;
    }
}
