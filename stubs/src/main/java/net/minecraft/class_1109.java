// Stand-in for Minecraft's PositionedSoundInstance.
package net.minecraft;

public class class_1109 extends class_1102 {
    private class_1109(class_3414 sound, float volume, float pitch) {
        super(sound);
        field_5442 = volume;
        field_5441 = pitch;
    }

    /**
     * Sets only volume and pitch; Minecraft's also makes it relative, unattenuated.
     */
    public static class_1109 method_4758(class_3414 sound, float pitch) { return new class_1109(sound, 0.25f, pitch); }
}
