// Stand-in for Minecraft's AbstractSoundInstance.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    private final class_3414 sound;
    protected boolean field_5446;
    protected int field_5451;
    protected boolean field_18936;
    protected class_1113.class_1114 field_5440;
    protected float field_5442 = 1.0f;
    protected float field_5441 = 1.0f;

    protected class_1102(class_3414 sound) { this.sound = sound; }

    public class_2960 method_4775() { return sound.id(); }

    /**
     * Returns the raw field, whereas Minecraft multiplies it by the loaded sound's volume.
     */
    public float method_4781() { return field_5442; }
}
