package net.minecraft;

// Stand-in for Minecraft's PlayerLikeEntity (avatar): what the avatar renderer draws.
public class class_11890 extends class_1309 {
    public class_11890(class_1299<?> type, class_1937 level) {
        super(type, level);
    }
}
