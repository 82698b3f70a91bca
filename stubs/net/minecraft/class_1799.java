package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;

// Stand-in for Minecraft's ItemStack: an item, a count and its damage; its data components are
// the item's defaults.
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @Override
        public Object encode(class_1799 stack) {
            return Map.of("id", stack.item, "count", stack.count, "damage", stack.damage);
        }

        @Override
        public class_1799 decode(Object data) {
            Map<?, ?> map = (Map<?, ?>) data;
            class_1799 stack = new class_1799((class_1792) map.get("id"), (Integer) map.get("count"));
            stack.damage = (Integer) map.get("damage");
            return stack;
        }
    };

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    private class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1839 method_7976() {
        return item.method_7853(this);
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }

    /** Creative players take no damage; a stack worn down to its durability breaks and empties. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item.maxDamage <= 0 || entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage) {
            count--;
            damage = 0;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<T> type, T fallback) {
        // Only the attribute modifiers component is answered, from the item's defaults; any other
        // type gives the fallback, unlike Minecraft, which reads the stack's own components.
        return type == class_9334.field_49636 && item != null ? (T) item.attributeModifiers : fallback;
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item + " (damage " + damage + "/" + item.maxDamage + ")";
    }
}
