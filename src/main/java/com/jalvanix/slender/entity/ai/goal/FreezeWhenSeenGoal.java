package com.jalvanix.slender.entity.ai.goal;

import com.jalvanix.slender.corruption.CorruptionManager;
import com.jalvanix.slender.entity.SlendermanEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Custom goal: when the player looks at the mob directly, it stands still and looks at the player.
 * Also increases player corruption while being watched.
 */
public class FreezeWhenSeenGoal extends class_1352 {
    private final SlendermanEntity mob;
    private final double maxRangeSq;
    private final double cosThreshold; // near 1 -> strict center view
    private class_1657 target;
    private final float corruptionPerSecond;

    /**
     * maxRange is squared once here so every range check compares squared distances; cosThreshold
     * is the minimum cosine between the player's look and the direction to the mob.
     */
    public FreezeWhenSeenGoal(SlendermanEntity mob, double maxRange, double cosThreshold, float corruptionPerSecond) {
        this.mob = mob;
        this.maxRangeSq = maxRange * maxRange;
        this.cosThreshold = cosThreshold;
        this.corruptionPerSecond = corruptionPerSecond;
        // Lock movement and look so the mob stands still and only looks at the player
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406, class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        class_1657 player = this.mob.method_37908().method_18460(this.mob, Math.sqrt(this.maxRangeSq));
        if (player == null) return false;
        if (player.method_5858(this.mob) > this.maxRangeSq) return false;
        if (!this.isPlayerSeeingMob(player)) return false;
        this.target = player;
        return true;
    }

    @Override
    public boolean method_6266() {
        // Re-checked every tick, so the goal ends as soon as the player dies, leaves range or
        // looks away.
        return this.target != null
                && this.target.method_5805()
                && this.target.method_5858(this.mob) <= this.maxRangeSq
                && this.isPlayerSeeingMob(this.target);
    }

    @Override
    public void method_6269() {
        // Freeze: stop path and velocity
        this.mob.method_5942().method_6340();
        this.mob.method_18799(class_243.field_1353);
    }

    @Override
    public void method_6268() {
        if (this.target == null) return;
        // Stay frozen while watched
        this.mob.method_5942().method_6340();
        // Cleared every tick, not only at start, so the mob stays put for the whole time it is
        // watched.
        this.mob.method_18799(class_243.field_1353);
        // Look at the player steadily
        this.mob.method_5988().method_6226(this.target, 30.0F, 30.0F);

        // Increase corruption: closer => more
        if (!this.mob.method_37908().method_8608()) {
            double dist = this.mob.method_5739(this.target);
            float near = 6.0f, far = 20.0f; // distances
            // Example: at 13 blocks t = (20 - 13) / 14 = 0.5, so mult = 1.75; at 2 per second that
            // adds 0.175 per tick at 20 ticks per second.
            float t = (float)((far - dist) / (far - near)); // 0 far .. 1 near
            // Closer than 6 blocks clamps to 2.5, beyond 20 to 1.0.
            t = Math.max(0, Math.min(1, t));
            float mult = 1.0f + t * 1.5f; // 1.0 .. 2.5
            float perTick = this.corruptionPerSecond * mult / 20.0f;
            CorruptionManager.addCorruption(this.target, perTick);
        }
    }

    @Override
    public void method_6270() {
        this.target = null;
    }

    private boolean isPlayerSeeingMob(class_1657 player) {
        // A blocked line of sight fails before any angle math.
        if (!player.method_6057(this.mob)) return false;
        class_243 look = player.method_5720().method_1029();
        class_243 toMob = this.mob.method_19538().method_1031(0, this.mob.method_5751(), 0).method_1020(player.method_33571()).method_1029();
        // Both vectors are normalized, so the dot product is the cosine of the angle between them;
        // 0.95 accepts about 18 degrees off center.
        double dot = look.method_1026(toMob);
        return dot >= this.cosThreshold;
    }
}
