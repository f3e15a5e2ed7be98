/*
 * Gives client code a way to call the HUD's internal `method_31977` to draw a texture overlay at a
 * given opacity.
 */
package com.jalvanix.slender.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Accessor mixin for InGameHud.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public interface InGameHudAccessor {
    /**
     * The string has to match the target method's runtime name exactly.
     */
    @Invoker("method_31977")
    void invokeRenderOverlay(class_332 context, class_2960 texture, float opacity);
}
