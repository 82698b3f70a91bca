package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

// Stand-in for Fabric API's HudRenderCallback: draws on the HUD each frame.
@FunctionalInterface
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (graphics, tickCounter) -> {
        for (HudRenderCallback listener : listeners) {
            listener.onHudRender(graphics, tickCounter);
        }
    });

    void onHudRender(class_332 graphics, class_9779 tickCounter);
}
