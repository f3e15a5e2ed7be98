// Stand-in for Minecraft's LookControl.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) { this.mob = mob; }

    /**
     * Snaps to the target at once; Minecraft turns gradually within maxYaw and maxPitch.
     */
    public void method_6226(class_1297 entity, float maxYaw, float maxPitch) { mob.lookAt(entity.method_33571()); }
}
