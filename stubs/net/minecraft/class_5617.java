package net.minecraft;

// Stand-in for Minecraft's EntityRendererFactory and its context.
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    class class_5618 {
        /**
         * Each context makes its own item model manager here, unlike the game, which hands its
         * context the client's shared one.
         */
        private final class_10442 itemModelManager = new class_10442();

        public class_10442 method_65566() {
            return itemModelManager;
        }
    }
}
