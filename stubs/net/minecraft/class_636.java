package net.minecraft;

// Stand-in for Minecraft's ClientPlayerInteractionManager: using an item in a hand. An item with a
// use animation starts being used; any other item passes.
public class class_636 {
    public boolean breakingBlock;

    public boolean method_2923() {
        return breakingBlock;
    }

    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        if (player.method_5998(hand).method_7976() == class_1839.field_8952) {
            return class_1269.field_5811;
        }
        player.method_6019(hand);
        return class_1269.field_5812;
    }
}
