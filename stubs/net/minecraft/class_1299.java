package net.minecraft;

// Stand-in for Minecraft's EntityType: how an entity is made, its size and its tracking.
public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    public final class_1311 category;
    public final float width;
    public final float height;
    public final int trackingRange;
    public final int updateInterval;
    public final class_5321<class_1299<?>> key;

    private class_1299(class_1300<T> builder, class_5321<class_1299<?>> key) {
        this.factory = builder.factory;
        this.category = builder.category;
        this.width = builder.width;
        this.height = builder.height;
        this.trackingRange = builder.trackingRange;
        this.updateInterval = builder.updateInterval;
        this.key = key;
    }

    /**
     * Always calls the factory, where Minecraft gives null when the type is not enabled for the
     * world.
     */
    public T method_5883(class_1937 level) {
        return factory.create(this, level);
    }

    @Override
    public String toString() {
        return key.comp_2248().toString();
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 level);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 category;
        private float width = 0.6f;
        private float height = 1.8f;
        private int trackingRange = 5;
        private int updateInterval = 3;

        private class_1300(class_4049<T> factory, class_1311 category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 category) {
            return new class_1300<>(factory, category);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            this.trackingRange = range;
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(this, key);
        }
    }
}
