package net.minecraft;

// Stand-in for Minecraft's ServerPlayerEntity: a player on the server with its connection.
public class class_3222 extends class_1657 {
    public class_3244 field_13987;

    public class_3222(class_3218 level) {
        super(level);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }
}
