/*
 * Wires the client side together at startup. It registers the thrown axe renderer and the HUD
 * charge bar, and it sends charge sync packets from the server into the charging players map. It
 * also advances local charging at the end of every client tick. The map is kept free of stale
 * entries by clearing it on disconnect and removing an entity's entry when that entity unloads.
 */
package com.talbevex.flyingaxes;

import com.talbevex.flyingaxes.client.ChargeBarLayer;
import com.talbevex.flyingaxes.client.ChargeInputHandler;
import com.talbevex.flyingaxes.client.ChargingPlayers;
import com.talbevex.flyingaxes.client.ClientPayloadHandler;
import com.talbevex.flyingaxes.client.ThrownAxeRenderer;
import com.talbevex.flyingaxes.network.ChargeSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class FlyingAxesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(FlyingAxes.THROWN_AXE, ThrownAxeRenderer::new);
        HudRenderCallback.EVENT.register(ChargeBarLayer::render);

        ClientPlayNetworking.registerGlobalReceiver(ChargeSyncPayload.TYPE, ClientPayloadHandler::handleChargeSync);

        ClientTickEvents.END_CLIENT_TICK.register(ChargeInputHandler::onClientTickPost);
        // Entity ids from one connection must not carry into the next, so the whole map is dropped
        // on disconnect.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ChargingPlayers.reset());
        // Removes the unloaded entity's entry by its numeric id, so the map holds no ids of
        // entities the client no longer tracks.
        ClientEntityEvents.ENTITY_UNLOAD.register((entity, level) -> ChargingPlayers.remove(entity.method_5628()));
    }
}
