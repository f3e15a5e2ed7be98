package com.jalvanix.slender.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client copy of the corruption level (0..100) sent by the server.
 */
@Environment(EnvType.CLIENT)
public final class ClientCorruption {
    private static float level = 0.0f;

    private ClientCorruption() {}

    public static void set(float value) {
        level = value;
    }

    /** 0..1 */
    public static float getIntensity() {
        return level / 100.0f;
    }
}
