package com.jalvanix.slender.client.ui;

import com.jalvanix.slender.client.ClientCorruption;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

/**
 * Crescendo: basso rumore (dither) -> grana -> sporcizia -> glitch a barre.
 * Attivo in base a ClientCorruption.getIntensity() (0..1).
 */
@Environment(EnvType.CLIENT)
public class NoiseOverlayHud implements HudRenderCallback {

    private static final Random RND = new Random();
    private int barTimer = 0;
    private int frame = 0;

    @Override
    public void onHudRender(class_332 ctx, class_9779 rtc) {
        float t = ClientCorruption.getIntensity(); // 0..1 (scatto 100% -> 1)
        if (t <= 0.01f) return; // sotto soglia: niente rumore visibile

        // piccolo jitter temporale
        frame++;
        int w = ctx.method_51421();
        int h = ctx.method_51443();

        // alternanza per alleggerire il costo di fill
        boolean cheapFrame = (t < 0.7f) && ((frame & 1) == 1);

        // === 1) Velo generale che "sporca" tutto ===
        {
            // alpha velo: 0.22 a t=0.05 -> 0.67 a t=1
            float veil = class_3532.method_15363((t - 0.05f) / 0.95f, 0f, 1f);
            // Alpha only, with black RGB: t=0.05 gives 56, t=1 gives 170.
            int veilA = (int)((0.22f + 0.45f * veil) * 255f);
            ctx.method_25294(0, 0, w, h, veilA << 24);
        }

        // === 2) Scanlines / dithering progressivo ===
        // passo righe: più alto -> meno scanlines
        int step = (t < 0.4f) ? 4 : (t < 0.75f ? 3 : 2);
        int scanA = (int)(class_3532.method_15363(t * 0.90f, 0f, 1f) * 55f); // max ~55
        if (scanA > 0) {
            int scanCol = (scanA << 24) | 0x00FFFFFF; // bianco
            // The start row (0..step-1) moves every two frames, so the scanlines crawl instead of
            // standing still.
            for (int y = (frame >> 1) % step; y < h; y += step) {
                ctx.method_25294(0, y, w, y + 1, scanCol);
            }
        }
        // Below 0.7, odd frames stop here, so dots and bars are drawn only every other frame and
        // barTimer counts down half as fast.
        if (cheapFrame) return; // sotto 0.7 alterno per non freddare i fps

        // === 3) “Sporcizia”: puntini casuali (grana spessa) ===
        {
            // At t=0.5 this is 40+70=110 dots.
            int dots = 40 + (int)(t * 140f); // 40..180 punti
            int dotSize = (t < 0.7f) ? 2 : 3;
            int dotA = (int)((0.06f + t * 0.12f) * 255f); // 6%..18%
            int dotCol = (dotA << 24) | 0x00808080; // grigio
            for (int i = 0; i < dots; i++) {
                int x = RND.nextInt(w);
                int y = RND.nextInt(h);
                // The dots are clipped at the right and bottom edges.
                ctx.method_25294(x, y, Math.min(w, x + dotSize), Math.min(h, y + dotSize), dotCol);
            }
        }

        // === 4) Glitch a barre ===
        if (--barTimer <= 0) {
            // intervallo tra le barre (in frame): da 4 a t=0 fino a 8 a t=1
            barTimer = Math.max(3, class_3532.method_48781(1.0f - t, 8, 4));

            int count = (t < 0.5f) ? 1 : 2; // raddoppia verso metà scala
            for (int i = 0; i < count; i++) {
                boolean vertical = RND.nextBoolean();
                float a = class_3532.method_16439(t, 0.12f, 0.34f); // alpha barra 12%..34%
                int col = ((int)(a * 255f) << 24) | 0x00FFFFFF;

                if (vertical) {
                    // The bound is at least 4, so widths run 3..6 at low t and 3..24 at t=1.
                    int bw = 3 + RND.nextInt((int)Math.max(4, t * 22)); // larghezza crescente
                    // Clamped so the bar stays on screen. A bar wider than the screen starts at 0.
                    int x = Math.max(0, Math.min(w - bw, RND.nextInt(w)));
                    ctx.method_25294(x, 0, x + bw, h, col);
                } else {
                    int bh = 3 + RND.nextInt((int)Math.max(4, t * 22));
                    int y = Math.max(0, Math.min(h - bh, RND.nextInt(h)));
                    ctx.method_25294(0, y, w, y + bh, col);
                }
            }
        }
    }
}
