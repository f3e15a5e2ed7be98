// Stand-in for Minecraft's MovingSoundInstance.
package net.minecraft;

public abstract class class_1101 extends class_1102 {
    /**
     * Ignores category and random, which Minecraft stores.
     */
    protected class_1101(class_3414 sound, class_3419 category, class_5819 random) { super(sound); }

    public abstract void method_16896();
}
