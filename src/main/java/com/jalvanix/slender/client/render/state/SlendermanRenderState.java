/*
 * Extends class_10042 with three public floats for head yaw, head pitch and time, loaded only on
 * the client.
 */
package com.jalvanix.slender.client.render.state;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;

/**
 * Minimal per-frame state for our custom renderer.
 */
@Environment(EnvType.CLIENT)
public class SlendermanRenderState extends class_10042 {
    public float headYawDeg;
    public float headPitchDeg;
    public float timeTicks;
}
