/*
 * Wires up the client side. It registers the Slenderman model layer and its renderer, and adds the
 * noise overlay as a HUD callback. It connects the two server payloads to client state: a sync
 * payload stores its value in ClientCorruption, and a jumpscare payload fires JumpscareHud. On
 * each join to a server it starts a fresh SlenderHumLoop through the client's sound manager.
 */
package com.jalvanix.slender.client;

import com.jalvanix.slender.client.model.SlendermanModel;
import com.jalvanix.slender.client.render.SlendermanRenderer;
import com.jalvanix.slender.client.sound.SlenderHumLoop;
import com.jalvanix.slender.client.ui.JumpscareHud;
import com.jalvanix.slender.client.ui.NoiseOverlayHud;
import com.jalvanix.slender.entity.SlenderEntities;
import com.jalvanix.slender.net.CorruptionPayloads;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Client entrypoint: renderer, HUD overlays, payload receivers and the hum.
 */
@Environment(EnvType.CLIENT)
public class SlenderModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(SlendermanModel.LAYER, SlendermanModel::getTexturedModelData);
        EntityRendererRegistry.register(SlenderEntities.SLENDERMAN, SlendermanRenderer::new);
        HudRenderCallback.EVENT.register(new NoiseOverlayHud());

        // The raw value is stored as sent; ClientCorruption.getIntensity divides it by 100, so a
        // synced 50 reads as 0.5.
        ClientPlayNetworking.registerGlobalReceiver(CorruptionPayloads.CorruptionSyncPayload.ID, (payload, context) -> ClientCorruption.set(payload.value()));
        ClientPlayNetworking.registerGlobalReceiver(CorruptionPayloads.JumpscarePayload.ID, (payload, context) -> JumpscareHud.trigger());

        // A new hum instance is queued on every join; class_310.join clears the sound manager's
        // playing list before firing JOIN listeners, so rejoining there does not stack hums.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> client.method_1483().method_4873(new SlenderHumLoop()));
    }
}
