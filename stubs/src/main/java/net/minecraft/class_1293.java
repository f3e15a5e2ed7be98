// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    public final String effect;
    public final int amplifier;
    public int duration;

    /**
     * ambient, showParticles and showIcon are dropped here; Minecraft keeps all three.
     */
    public class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
