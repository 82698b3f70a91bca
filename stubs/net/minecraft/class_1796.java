package net.minecraft;

import java.util.HashSet;
import java.util.Set;

// Stand-in for Minecraft's ItemCooldownManager: the items cooling down.
public class class_1796 {
    public final Set<class_1792> cooling = new HashSet<>();

    public boolean method_7904(class_1799 stack) {
        return cooling.contains(stack.method_7909());
    }
}
