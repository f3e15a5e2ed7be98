/*
 * Sets up the server side of the mod when it starts. It loads SlenderConfig into the static CONFIG
 * before any other registration, then registers sounds, entities and the two server-to-client
 * payload types with their codecs. Next it registers spawning and hooks the end of every world
 * tick to the corruption update.
 */
package com.jalvanix.slender;

import com.jalvanix.slender.config.SlenderConfig;
import com.jalvanix.slender.corruption.CorruptionManager;
import com.jalvanix.slender.entity.SlenderEntities;
import com.jalvanix.slender.net.CorruptionPayloads;
import com.jalvanix.slender.sound.SlenderSounds;
import com.jalvanix.slender.spawn.SlenderSpawnManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * Main entrypoint: config, sounds, entities, payloads, spawning and the corruption tick.
 */
public class SlenderMod implements ModInitializer {
    public static SlenderConfig CONFIG;

    @Override
    public void onInitialize() {
        CONFIG = SlenderConfig.load();
        SlenderSounds.init();
        SlenderEntities.register();
        PayloadTypeRegistry.playS2C().register(CorruptionPayloads.CorruptionSyncPayload.ID, CorruptionPayloads.CorruptionSyncPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(CorruptionPayloads.JumpscarePayload.ID, CorruptionPayloads.JumpscarePayload.CODEC);
        SlenderSpawnManager.register();
        // Runs once per world tick for each entry of that world's method_18456 list, so every
        // listed player gets one CorruptionManager.tickPlayer call per tick of their world.
        ServerTickEvents.END_WORLD_TICK.register(world -> world.method_18456().forEach(player -> CorruptionManager.tickPlayer(world, player)));
    }
}
