/*
 * Defines an entity that, on the server side, moves itself at random intervals to a spot near a
 * nearby target and registers five goals for the rest of its behaviour. method_5773 counts
 * teleportCooldown down each tick and, once it runs out, redraws it from SlenderConfig and calls
 * tryTeleportNearTarget. That method picks a direction mostly behind or in front of the target,
 * finds footing with findGround, drops most bright spots, then moves the entity there and turns it
 * toward the target.
 */
package com.jalvanix.slender.entity;

import com.jalvanix.slender.SlenderMod;
import com.jalvanix.slender.config.SlenderConfig;
import com.jalvanix.slender.entity.ai.BreakLightsGoal;
import com.jalvanix.slender.entity.ai.EvadeOnApproachGoal;
import com.jalvanix.slender.entity.ai.ProximityRingTeleportGoal;
import com.jalvanix.slender.entity.ai.goal.FreezeWhenSeenGoal;
import com.jalvanix.slender.entity.ai.goal.StalkTeleportGoal;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

public class SlendermanEntity extends class_1588 {
    // timer
    private int teleportCooldown = 40;

    protected SlendermanEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Stops wherever field_9236 is set; the rest runs only with the world cast to class_3218.
        if (this.method_37908().field_9236) return;
        class_3218 world = (class_3218) this.method_37908();
        SlenderConfig cfg = SlenderMod.CONFIG;

        // random teleport near target
        if (teleportCooldown-- <= 0) {
            // Draws the next wait from teleportMinTicks to teleportMaxTicks inclusive, e.g. 100
            // and 200 give 100 plus a draw from 0 to 100; the wait is reset whether or not the
            // attempt below moves the entity.
            teleportCooldown = cfg.teleportMinTicks
                    + this.method_59922().method_43048(cfg.teleportMaxTicks - cfg.teleportMinTicks + 1);

            tryTeleportNearTarget(world);
        }
    }

    /**
     * Returns without moving when the radius-48 query finds no target, when findGround finds no
     * footing, or when a bright spot loses the 70% roll.
     */
    private void tryTeleportNearTarget(class_3218 world) {
        class_1657 target = world.method_18460(this, 48.0);
        if (target == null) return;

        class_5819 r = this.method_59922();

        // Picks a distance between teleportNearMin and teleportNearMax, and the clamp keeps it
        // inside that range.
        double dist = class_3532.method_15350(
                cfg().teleportNearMin + r.method_43058() * (cfg().teleportNearMax - cfg().teleportNearMin),
                cfg().teleportNearMin, cfg().teleportNearMax);

        class_243 look = target.method_5828(1.0F).method_1029();
        class_243 back = look.method_22882();
        // 随机左右
        class_243 right = new class_243(look.field_1350, 0, -look.field_1352).method_1029();
        // bias
        double behind = r.method_43058() < cfg().teleportBehindBias ? 1.0 : -1.0;

        // behind is +1 with probability teleportBehindBias, putting the spot opposite the look
        // vector, otherwise -1, putting it in front; a sideways term from -0.3 to 0.3 along right
        // skews it before renormalising.
        class_243 dir = back.method_1021(behind).method_1019(right.method_1021((r.method_43058() * 0.6) - 0.3)).method_1029();
        // Only X and Z are offset, truncated toward zero, e.g. dir (0.6, 0, -0.8) at dist 10 gives
        // 6 and -8; dir keeps any vertical part of the look, so a steep look shortens the
        // horizontal step.
        class_2338 base = target.method_24515().method_10069((int)(dir.field_1352 * dist), 0, (int)(dir.field_1350 * dist));
        class_2338 tp = findGround(world, base);
        if (tp == null) return;

        // 黑环境偏好
        int light = world.method_22339(tp);
        // Above light 7 the attempt is dropped 70% of the time, so bright spots still pass on 30%
        // of tries.
        if (light > 7 && r.method_43057() < 0.7f) return;

        // 朝向玩家
        this.method_6082(tp.method_10263() + 0.5, tp.method_10264(), tp.method_10260() + 0.5, true);
        this.method_5951(target, 360.0F, 360.0F);
    }

    /**
     * Scans the column from 8 above to 8 below, top first, and returns the position over the first
     * block that fails method_26215 while the two above it pass; null if none of the 17 heights
     * fits.
     */
    private static class_2338 findGround(class_3218 world, class_2338 around) {
        class_2338.class_2339 m = around.method_25503();
        for (int dy = 8; dy >= -8; dy--) {
            class_2338 p = m.method_10069(0, dy, 0);
            if (!world.method_8320(p).method_26215() && world.method_8320(p.method_10084()).method_26215() &&
                    world.method_8320(p.method_10086(2)).method_26215()) {
                return p.method_10084();
            }
        }
        return null;
    }

    private SlenderConfig cfg() { return SlenderMod.CONFIG;}

    @Override
    public boolean method_5655() {
        return true;
    }

    @Override
    protected void method_5959() {
        // Two goals share priority 1 and two share priority 2, and BreakLightsGoal at 6 sits below
        // them all.
        this.field_6201.method_6277(1, new FreezeWhenSeenGoal(this, 36.0, 0.92, 1.2f)); // 36方块=6格
        this.field_6201.method_6277(2, new StalkTeleportGoal(this, 10, 16, 60, 64.0, 0.8)); // 10~16格闪现，3s冷却
        this.field_6201.method_6277(1, new EvadeOnApproachGoal(this));
        this.field_6201.method_6277(2, new ProximityRingTeleportGoal(this));
        this.field_6201.method_6277(6, new BreakLightsGoal(this));        // 低优先级：破坏火把/灯
    }
}
