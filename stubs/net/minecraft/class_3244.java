package net.minecraft;

import java.util.function.Consumer;

// Stand-in for Minecraft's ServerPlayNetworkHandler: a player's connection, whose client end
// receives what the server sends.
public class class_3244 {
    public final class_3222 field_14140;
    public final Consumer<class_8710> client;

    public class_3244(class_3222 player, Consumer<class_8710> client) {
        this.field_14140 = player;
        this.client = client;
        player.field_13987 = this;
    }
}
