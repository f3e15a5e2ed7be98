package com.jalvanix.slender.corruption;

import com.jalvanix.slender.net.CorruptionNetworking;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Tiene traccia del livello di corruzione per ogni Player (serverside).
 * Lato client aggiorniamo anche una copia in ClientCorruption per l’overlay, cosi lo sanno entrambi.
 */
public final class CorruptionManager {
    private CorruptionManager() {}

    private static final float MIN = 0.0f;
    private static final float MAX = 100.0f;

    private static final Map<UUID, Float> LEVELS = new ConcurrentHashMap<>();
    private static final Map<UUID, Boolean> FROZEN = new ConcurrentHashMap<>();
    // counts down the jumpscare timer (ticks). If present => jumpscare in progress
    private static final Map<UUID, Integer> PENDING_JUMPSCARE = new ConcurrentHashMap<>();

    private static final int JUMPSCARE_TICKS = 100; // 100 ticks = 5 seconds (approx)

    /* === Score getters/setters === */

    public static float getCorruption(class_3222 player) {
        return LEVELS.getOrDefault(player.method_5667(), 0.0f);
    }

    public static void setCorruption(class_3222 player, float value) {
        float clamped = Math.max(MIN, Math.min(MAX, value));
        LEVELS.put(player.method_5667(), clamped);
    }

    /** Adds delta to current corruption */
    public static void addCorruption(class_1657 player, float delta) {
        if (player instanceof class_3222 sp) {
            setCorruption(sp, getCorruption(sp) + delta);
        }
    }

    /* Aliases for compatibility */
    public static float get(class_3222 player) { return getCorruption(player); }
    public static void set(class_3222 player, float value) { setCorruption(player, value); }
    public static void add(class_3222 player, float delta) { setCorruption(player, getCorruption(player) + delta); }

    /* === Frozen lock === */

    public static void setFrozen(class_3222 player, boolean frozen) {
        FROZEN.put(player.method_5667(), frozen);
    }

    public static boolean isFrozen(class_3222 player) {
        return FROZEN.getOrDefault(player.method_5667(), false);
    }

    /* === Jumpscare system === */

    /** True if jumpscare countdown is running for this player. */
    private static boolean isPendingJumpscare(class_3222 p) {
        return PENDING_JUMPSCARE.containsKey(p.method_5667());
    }

    /** Start the jumpscare (screen freeze) with countdown. */
    private static void startPendingJumpscare(class_3222 p) {
        PENDING_JUMPSCARE.put(p.method_5667(), JUMPSCARE_TICKS);

        // 1) Tell the client to show the jumpscare
        CorruptionNetworking.sendJumpscare(p);

        // 2) Apply Slowness for the jumpscare duration
        // Use AMPLIFIER 4 => level V
        p.method_6092(new class_1293(
                class_1294.field_5909, // Slowness
                JUMPSCARE_TICKS + 5,          // ~5 seconds
                4,                           // V
                false,                       // ambient
                false,                       // show particles
                true                         // show icon
        ));
    }

    /** Stop jumpscare state without killing. */
    private static void clearPendingJumpscare(class_3222 p) {
        PENDING_JUMPSCARE.remove(p.method_5667());
    }

    /* === Tick logic ===
       Mantiene i punteggi e applica Nausea/Slowness, più i countdown del jumpscare. */
    public static void tickPlayer(class_3218 world, class_3222 player) {
        if (isFrozen(player)) {
            return;
        }

        // If jumpscare already running, manage countdown and force 100%
        Integer left = PENDING_JUMPSCARE.get(player.method_5667());
        if (left != null) {
            if (left <= 0) {
                // time's up -> actually kill the player and reset corruption
                player.method_64397(world, world.method_48963().method_48831(), 10_000.0f);
                setCorruption(player, 0f);
                clearPendingJumpscare(player);
                // (no more handling needed for this tick)
                return;
            } else {
                // decrement and keep status at max while we freeze
                PENDING_JUMPSCARE.put(player.method_5667(), left - 1);
                CorruptionNetworking.sendCorruption(player, MAX);
                return;
            }
        }

        // Normal corruption handling
        float v = getCorruption(player);

        // A due soglie, effetti progressivi:
        if (v >= 80f) {
            player.method_6092(new class_1293(
                    class_1294.field_5909, // Slowness
                    40, 1, false, false, true)); // ~2s, amplificatore 1
        }
        if (v >= 60f) {
            player.method_6092(new class_1293(
                    class_1294.field_5916, // Nausea
                    40, 0, false, false, true));  // ~2s, amplificatore 0
        }

        // At 100% => start jumpscare
        if (v >= MAX) {
            if (!isPendingJumpscare(player)) {
                startPendingJumpscare(player);
            }
            CorruptionNetworking.sendCorruption(player, MAX);
            return;
        }

        // Otherwise sync HUD/overlay
        CorruptionNetworking.sendCorruption(player, v);
    }
}
