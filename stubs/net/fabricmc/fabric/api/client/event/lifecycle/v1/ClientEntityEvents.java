package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1297;
import net.minecraft.class_1937;

// Stand-in for Fabric API's ClientEntityEvents: an entity unloaded from the client's level.
public final class ClientEntityEvents {
    public static final Event<Unload> ENTITY_UNLOAD = new Event<>(listeners -> (entity, level) -> {
        for (Unload listener : listeners) {
            listener.onUnload(entity, level);
        }
    });

    private ClientEntityEvents() {
    }

    @FunctionalInterface
    public interface Unload {
        void onUnload(class_1297 entity, class_1937 level);
    }
}
