package net.minecraft;

// Stand-in for Minecraft's PlayerEntity: abilities, cooldowns and spectator state on top of the
// avatar.
public class class_1657 extends class_11890 {
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    public boolean spectator;

    public class_1657(class_1937 level) {
        super(null, level);
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public boolean method_7325() {
        return spectator;
    }
}
