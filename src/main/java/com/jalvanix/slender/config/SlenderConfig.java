/*
 * Tunable values for corruption gain and decay, overlay darkness, teleport timing and distances,
 * search range and effect thresholds, stored as indented JSON in the loader's config directory.
 * load parses the file if it exists. If the file is missing, or reading or parsing throws, load
 * builds an object with the field defaults, writes it to disk and returns it. save writes the
 * current instance over the file.
 */
package com.jalvanix.slender.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class SlenderConfig {
    public float corruptionGainPerSecondLooking = 6.0f;   // quanto corrompe guardare
    public float corruptionGainDistanceFactor  = 1.2f;    // più lo vedi vicino, più corromppi
    public float corruptionDecayPerSecond      = 3.0f;    // decresce se non lo vedi
    public float corruptionMax                 = 100.0f;
    public float overlayMaxAlpha               = 0.55f;   // max oscuramento

    public int teleportMinTicks = 60;
    public int teleportMaxTicks = 220;
    public double teleportNearMin = 10.0;
    public double teleportNearMax = 24.0;
    public double teleportBehindBias = 0.7; // preferisce spawn dietro

    public int slenderSearchRange = 48;

    public int nauseaThreshold   = 55;  // quando mettere addosso Nausea
    public int slownessThreshold = 75;  // quando mettere addosso Slowness

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static Path configPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("slender-common.json");
    }

    public static SlenderConfig load() {
        Path p = configPath();
        if (Files.exists(p)) {
            try {
                // Gson runs the no-argument constructor, so fields missing from the JSON keep
                // their initializer values.
                return GSON.fromJson(Files.readString(p), SlenderConfig.class);
            } catch (Exception e) {
                // The error is only printed, and control falls through, so an unreadable file is
                // overwritten with defaults.
                e.printStackTrace();
            }
        }
        SlenderConfig def = new SlenderConfig();
        def.save();
        return def;
    }

    public void save() {
        Path p = configPath();
        try {
            // Creating the directory first lets the write succeed on a fresh setup, and IO errors
            // are printed rather than rethrown, so callers never see a failed save.
            Files.createDirectories(p.getParent());
            Files.writeString(p, GSON.toJson(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
