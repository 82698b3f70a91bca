package net.minecraft;

// Stand-in for Minecraft's ItemModelManager: fills an item render state from a stack.
public class class_10442 {
    public void method_65595(class_10444 state, class_1799 stack, class_811 displayContext, class_1297 entity) {
        state.stack = stack;
        state.displayContext = displayContext;
    }
}
