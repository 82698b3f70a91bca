package net.minecraft;

// Stand-in for Minecraft's TestContext (GameTest helper) on one test's level: a failed assertion
// throws with its message, and a test passes only once it calls method_36036.
public class class_4516 {
    private final class_3218 level;
    private boolean succeeded;

    public class_4516(class_3218 level) {
        this.level = level;
    }

    public class_3218 method_35943() {
        return level;
    }

    public boolean succeeded() {
        return succeeded;
    }

    public void method_75529(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public void method_75530(boolean condition, String message) {
        method_75529(!condition, message);
    }

    public void method_35959(class_1299<?> type) {
        method_75529(count(type) > 0, "Expected " + type + " to exist");
    }

    public void method_36004(class_1299<?> type) {
        method_75529(count(type) == 0, "Did not expect " + type);
    }

    public void method_55323(class_1299<?> type, int amount) {
        method_75529(count(type) == amount, "Expected " + amount + " of " + type + ", found " + count(type));
    }

    public void method_36036() {
        succeeded = true;
    }

    public class_1657 method_36021(class_1934 gameMode) {
        class_3222 player = new class_3222(level);
        player.method_31549().field_7477 = gameMode == class_1934.field_9220;
        level.method_8649(player);
        return player;
    }

    /**
     * Returns the position unchanged; Minecraft's TestContext converts it between test-relative
     * and world coordinates.
     */
    public class_243 method_35978(class_243 relative) {
        return relative;
    }

    private long count(class_1299<?> type) {
        return level.entities.stream().filter(entity -> entity.method_5864() == type).count();
    }
}
