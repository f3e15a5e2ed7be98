/*
 * Server-side helpers that send one player either its corruption value or a jumpscare trigger,
 * using the payload records and Fabric play networking.
 */
package com.jalvanix.slender.net;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class CorruptionNetworking {
    private CorruptionNetworking() {}

    public static void sendCorruption(class_3222 player, float value) {
        ServerPlayNetworking.send(player, new CorruptionPayloads.CorruptionSyncPayload(value));
    }

    public static void sendJumpscare(class_3222 player) {
        ServerPlayNetworking.send(player, new CorruptionPayloads.JumpscarePayload());
    }
}
