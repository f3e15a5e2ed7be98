package com.jalvanix.slender.client.ui;

import com.jalvanix.slender.sound.SlenderSounds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Simple client-side HUD for the jumpscare. Shows jumpscare.png fullscreen
 * with a quick fade-in/fade-out and dark veil.
 */
@Environment(EnvType.CLIENT)
public final class JumpscareHud {

    private static final class_2960 TEX = class_2960.method_60655("slender", "textures/ui/jumpscare.png");
    private static final float DURATION_SEC = 5.0f;

    private static boolean active = false;
    private static long remainingMs = 0L;
    private static long lastMs = 0L;

    private JumpscareHud() {}

    /** Trigger now: reset timers and (re)enable rendering. */
    public static void trigger() {
        active = true;
        remainingMs = (long)(DURATION_SEC * 1000f);
        lastMs = class_156.method_658();

        // Play sound effect at full volume (client-only)
        class_310 mc = class_310.method_1551();
        if (mc.method_1483() != null) {
            mc.method_1483().method_4873(class_1109.method_4758(SlenderSounds.JUMPSCARE, 1.0F));
        }
    }

    /** Hide immediately. */
    public static void clear() {
        active = false;
        remainingMs = 0L;
        lastMs = 0L;
    }

    /** Draw the jumpscare overlay if active. */
    public static void render(class_332 ctx, class_9779 rtc) {
        if (!active) return;

        // Advance time by wall clock
        long now = class_156.method_658();
        long dtMs = (lastMs == 0L) ? 0L : (now - lastMs);
        lastMs = now;
        if (dtMs < 0 || dtMs > 250) dtMs = 0; // clamp stalls / pauses

        remainingMs -= dtMs;
        if (remainingMs <= 0L) {
            clear();
            return;
        }

        float t = remainingMs / 1000f; // seconds
        float alpha = 1.0f;
        float edge = 0.40f; // fade window
        if (t > DURATION_SEC - edge) {
            alpha = 1.0f - ((t - (DURATION_SEC - edge)) / edge);
        } else if (t < edge) {
            alpha = (t / edge);
        }
        alpha = Math.max(0f, Math.min(1f, alpha));

        int w = ctx.method_51421();
        int h = ctx.method_51443();

        // Dark veil
        int veil = (int)(alpha * 0.25f * 255f) << 24; // 25% max
        ctx.method_25294(0, 0, w, h, veil);

        // Image stretched over the screen; on failure fall back to a black fill
        class_310 mc = class_310.method_1551();
        try {
            ((com.jalvanix.slender.mixin.client.InGameHudAccessor) mc.field_1705).invokeRenderOverlay(ctx, TEX, alpha);
        } catch (Throwable t2) {
            int hard = (int)(alpha * 255f) << 24;
            ctx.method_25294(0, 0, w, h, hard);
        }

    }
}
