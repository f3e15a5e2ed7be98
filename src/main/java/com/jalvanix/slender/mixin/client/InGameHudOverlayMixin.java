/*
 * Hooks the in-game HUD's `render` so that `JumpscareHud` draws on every HUD frame.
 */
package com.jalvanix.slender.mixin.client;

import com.jalvanix.slender.client.ui.JumpscareHud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Renders the jumpscare overlay on top of the in-game HUD.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class InGameHudOverlayMixin {
    /**
     * Injecting at `TAIL` runs after the rest of the HUD has drawn, so the jumpscare is layered on
     * top.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void slender$renderJumpscare(class_332 ctx, class_9779 rtc, CallbackInfo ci) {
        // Passes the draw context and tick counter through unchanged for drawing and timing.
        JumpscareHud.render(ctx, rtc);
    }
}
