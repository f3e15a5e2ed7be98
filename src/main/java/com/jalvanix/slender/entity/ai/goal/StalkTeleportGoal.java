/*
 * Moves the mob to a spot behind the nearest living player within range, but only while that
 * player is not facing it. The start check counts down `cooldown`, finds that player and stores it
 * in `target`. The start method then tries up to 12 random spots behind and to the side of the
 * player, each placed on the column's top surface. It teleports to the first spot where the mob's
 * box is free and the player can't see it. After success the cooldown is reset in full; after
 * failure it is set to a quarter of that, but at least 10. `method_6266` returns false, so each
 * activation runs once.
 */
package com.jalvanix.slender.entity.ai.goal;

import com.jalvanix.slender.entity.SlendermanEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3959;

/**
 * Custom goal: when the player is not looking at the mob, try to teleport behind the player at a distance.
 */
public class StalkTeleportGoal extends class_1352 {
    private final SlendermanEntity mob;
    private final double maxRangeSq;
    private final double cosNotLooking; // the player counts as looking if dot >= this
    private final int minDistance;
    private final int maxDistance;
    private final int cooldownTicks;
    /**
     * Counts down one per call of `method_6264` while positive, so it counts checks rather than
     * game time.
     */
    private int cooldown;
    /**
     * Set only by `method_6264` and never cleared, so `method_6269` uses the last player that
     * passed the checks.
     */
    private class_1657 target;
    private final Random rnd;

    public StalkTeleportGoal(SlendermanEntity mob, int minDistance, int maxDistance, int cooldownTicks, double maxRange, double cosNotLooking) {
        this.mob = mob;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.cooldownTicks = cooldownTicks;
        // Kept squared so it can be compared directly with the squared distance from
        // `method_5858`; for example, a range of 32 gives 1024.
        this.maxRangeSq = maxRange * maxRange;
        this.cosNotLooking = cosNotLooking;
        this.rnd = new Random();
        // Prevent other movement goals from overriding this teleport
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18407, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (this.cooldown > 0) {
            --this.cooldown;
            return false;
        }
        // `sqrt` turns the stored square back into the plain range that this lookup takes.
        class_1657 player = this.mob.method_37908().method_18460(this.mob, Math.sqrt(this.maxRangeSq));
        if (player == null || !player.method_5805()) return false;
        if (player.method_5858(this.mob) > this.maxRangeSq) return false;
        if (isPlayerSeeingMob(player)) return false; // only teleport when player is NOT looking at slender
        this.target = player;
        return true;
    }

    @Override
    public boolean method_6266() {
        return false; // act instantly then finish
    }

    @Override
    public void method_6269() {
        // Teleport behind the player and a bit to the side
        if (this.target == null) return;
        boolean success = tryTeleportBehind(this.target);
        if (success) {
            this.cooldown = this.cooldownTicks;
        } else {
            // A failed attempt retries sooner; for example, 100 ticks gives 25, while 20 gives 5,
            // which is raised to 10.
            this.cooldown = Math.max(10, this.cooldownTicks / 4);
        }
    }

    private boolean tryTeleportBehind(class_1657 player) {
        // The look vector includes pitch, so `back` can point up or down. Only its X and Z carry
        // through, because Y is replaced from the heightmap.
        class_243 back = player.method_5720().method_1029().method_1021(-1.0);
        for (int i = 0; i < 12; i++) {
            // Picks a whole distance from `minDistance` to `maxDistance` inclusive; for example,
            // 8..16 gives nine possible values. `nextInt` throws unless `maxDistance` is at least
            // `minDistance`.
            double dist = rnd.nextInt(this.maxDistance - this.minDistance + 1) + this.minDistance;
            double side = (rnd.nextDouble() - 0.5) * 2.0; // -1..1
            // The cross product with straight up is horizontal and perpendicular to `back`, so the
            // sideways offset reaches at most 1.5 blocks to either side.
            class_243 sideVec = back.method_1036(new class_243(0, 1, 0)).method_1029().method_1021(side * 1.5);
            class_243 candidateXZ = player.method_19538().method_1019(back.method_1021(dist)).method_1019(sideVec);
            // Find ground
            class_2338 pos = class_2338.method_49638(candidateXZ);
            // Only the X and Z of the candidate are used; the surface height of that column
            // supplies Y.
            int topY = this.mob.method_37908().method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
            double y = topY + 0.1;
            // Shifts the mob's current box by the offset from its position to the candidate, so
            // that the collision test checks the box at the new spot.
            class_238 bb = this.mob.method_5829().method_989(candidateXZ.field_1352 - this.mob.method_23317(), y - this.mob.method_23318(), candidateXZ.field_1350 - this.mob.method_23321());
            if (this.mob.method_37908().method_8587(this.mob, bb)) {
                // Ensure teleported position is not in player's view
                if (!isPlayerSeeingPoint(player, new class_243(candidateXZ.field_1352, y + this.mob.method_5751(), candidateXZ.field_1350))) {
                    // Takes the player's yaw, so the mob faces the same way as the player, toward
                    // the player's back.
                    this.mob.method_5808(candidateXZ.field_1352, y, candidateXZ.field_1350, player.method_36454(), 0);
                    // Stops any current path so the mob doesn't walk off toward an old destination
                    // after teleporting.
                    this.mob.method_5942().method_6340();
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isPlayerSeeingMob(class_1657 player) {
        // With no line of sight the mob counts as unseen, whatever the facing.
        if (!player.method_6057(this.mob)) return false;
        class_243 look = player.method_5720().method_1029();
        class_243 toMob = this.mob.method_19538().method_1031(0, this.mob.method_5751(), 0).method_1020(player.method_33571()).method_1029();
        // Both vectors are unit length, so the dot product is the cosine of the angle between
        // them; a threshold of 0.5 means within about 60 degrees.
        double dot = look.method_1026(toMob);
        return dot >= this.cosNotLooking;
    }

    private boolean isPlayerSeeingPoint(class_1657 player, class_243 point) {
        class_243 look = player.method_5720().method_1029();
        class_243 toPt = point.method_1020(player.method_33571()).method_1029();
        double dot = look.method_1026(toPt);
        // The cheap angle test runs first, and the raycast runs only for points inside the view
        // cone.
        if (dot < this.cosNotLooking) return false;
        // quick LOS check
        class_3959 ctx = new class_3959(player.method_33571(), point, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player);
        class_239 hit = player.method_37908().method_17742(ctx);
        // The point counts as seen only if the ray from the eyes reaches it without hitting
        // anything.
        return hit.method_17783() == class_239.class_240.field_1333;
    }
}
