/*
 * Declares the mod's two sound events, `hum` and `jumpscare`, and registers them in the
 * sound-event registry under the `slender` namespace.
 */
package com.jalvanix.slender.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Custom sound events used by the mod.
 */
public final class SlenderSounds {
    private SlenderSounds() {}

    public static final class_2960 HUM_ID = class_2960.method_60655("slender", "hum");
    public static final class_2960 JUMPSCARE_ID = class_2960.method_60655("slender", "jumpscare");

    /**
     * Each event is built from the same ID it is registered under in `init`.
     */
    public static final class_3414 HUM = class_3414.method_47908(HUM_ID);
    public static final class_3414 JUMPSCARE = class_3414.method_47908(JUMPSCARE_ID);

    /**
     * The sounds can be found by their IDs only after this method has run during startup.
     */
    public static void init() {
        class_2378.method_10230(class_7923.field_41172, HUM_ID, HUM);
        class_2378.method_10230(class_7923.field_41172, JUMPSCARE_ID, JUMPSCARE);
    }
}
