/*
 * Looping client-side sound whose volume is recalculated on each call to method_16896. The volume
 * is zero when there is no client world or player, or when no living SlendermanEntity is among the
 * world's entities. Otherwise it follows the clamped ClientCorruption intensity, with a small
 * floor so any positive intensity stays audible.
 */
package com.jalvanix.slender.client.sound;

import com.jalvanix.slender.client.ClientCorruption;
import com.jalvanix.slender.entity.SlendermanEntity;
import com.jalvanix.slender.sound.SlenderSounds;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

@Environment(EnvType.CLIENT)
public class SlenderHumLoop extends class_1101 {
    public SlenderHumLoop() {
        super(SlenderSounds.HUM, class_3419.field_15250, class_5819.method_43047());
        this.field_5446 = true; // RIPETE!
        this.field_5451 = 0;    // niente ritardi tra una ripetizione e l’altra
        this.field_18936 = true; // relativa = sempre percepita come “a portata”
        this.field_5440 = class_1113.class_1114.field_5478;
        // This is only the starting value, because every call to method_16896 overwrites it.
        this.field_5442 = 0.01f; // parte quasi muto
        this.field_5441 = 1.0f; // alza a piacimento
    }

    @Override
    public void method_16896() {
        class_310 mc = class_310.method_1551();
        // The sound is not stopped here, only muted, so the loop keeps running while no world or
        // player is loaded.
        if (mc == null || mc.field_1687 == null || mc.field_1724 == null) {
            this.field_5442 = 0.0f;
            return;
        }

        // Esiste almeno un Slender vivo nel world client-side?
        boolean anySlender = false;
        // Scans every client entity and stops at the first living match, so the cost grows with
        // the entity count on each update.
        for (class_1297 e : mc.field_1687.method_18112()) {
            if (e instanceof SlendermanEntity s && s.method_5805()) {
                anySlender = true;
                break;
            }
        }
        if (!anySlender) {
            this.field_5442 = 0.0f; // silenzio
            return;
        }

        // Corruzione 0..1
        float t = class_3532.method_15363(ClientCorruption.getIntensity(), 0f, 1f);
        if (t > 0f) {
            float minAudible = 0.02f; // volume minimo udibile
            // For example, t of 0.01 gives 0.02 and t of 0.5 gives 0.5, so the volume jumps from 0
            // to at least 0.02 once t is positive.
            this.field_5442 = Math.max(minAudible, t);
        } else {
            this.field_5442 = 0.0f;
        }

    }
}
