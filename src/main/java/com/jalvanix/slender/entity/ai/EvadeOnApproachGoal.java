/*
 * Implements a one-shot goal that moves the entity 8 to 14 blocks straight away from the closest
 * player within 6 blocks. Players for whom method_7325 or method_68878 is true are skipped.
 * method_6264 and method_6269 both call getClosestPlayerWithin with the squared threshold,
 * method_6269 moves the entity through teleportAwayFrom, and method_6266 returning false ends the
 * goal right after. The landing height comes from a heightmap column, with one rotated retry when
 * the entity does not fit.
 */
package com.jalvanix.slender.entity.ai;

import com.jalvanix.slender.entity.SlendermanEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class EvadeOnApproachGoal extends class_1352 {
    private final SlendermanEntity slender;
    private static final double TRIGGER_DIST = 6.0;
    /**
     * Held as a square, 36, so it compares directly with method_5858 results.
     */
    private static final double TRIGGER_DIST_SQ = TRIGGER_DIST * TRIGGER_DIST;

    public EvadeOnApproachGoal(SlendermanEntity slender) {
        this.slender = slender;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        class_3218 sw = (class_3218) slender.method_37908();
        return getClosestPlayerWithin(sw, TRIGGER_DIST_SQ) != null;
    }

    @Override
    public void method_6269() {
        class_3218 sw = (class_3218) slender.method_37908();
        // Searches again rather than reusing the start check, and does nothing if the player left
        // range in between.
        class_3222 p = getClosestPlayerWithin(sw, TRIGGER_DIST_SQ);
        if (p != null) {
            teleportAwayFrom(sw, p);
        }
    }

    @Override
    public boolean method_6266() {
        // 瞬移一次即结束，避免鬼影拖尾
        return false;
    }

    /**
     * Ties keep the earlier player in list order; an empty list or nobody within maxDistSq gives
     * null.
     */
    private class_3222 getClosestPlayerWithin(class_3218 sw, double maxDistSq) {
        class_3222 closest = null;
        double best = Double.MAX_VALUE;
        for (class_3222 sp : sw.method_18456()) {
            if (sp.method_7325() || sp.method_68878()) continue;
            double d2 = sp.method_5858(slender);
            if (d2 <= maxDistSq && d2 < best) {
                best = d2;
                closest = sp;
            }
        }
        return closest;
    }

    private void teleportAwayFrom(class_3218 sw, class_3222 player) {
        // 选择与玩家方向相反的位置
        class_243 fromPlayer = this.slender.method_19538().method_1020(player.method_19538());
        // Points from the player to the entity; when they overlap within a squared length of 1e-6,
        // +X is used so normalising never divides by near zero. The Y part is kept, so a height
        // difference shortens the horizontal move.
        class_243 dir = fromPlayer.method_1027() > 1.0e-6 ? fromPlayer.method_1029() : new class_243(1, 0, 0);

        // 在 8–14 格之间挑一个距离
        double distance = 8.0 + sw.field_9229.method_43058() * 6.0;

        // 目标点：当前位置 + dir * distance
        class_243 target = this.slender.method_19538().method_1019(dir.method_1021(distance));

        // 采样地面：取该 XZ 的高度图顶面
        class_2338 base = class_2338.method_49638(target);
        int topY = sw.method_8624(class_2902.class_2903.field_13203, base.method_10263(), base.method_10260());
        // A column top at or below method_31607 counts as no ground, and the entity stays put.
        if (topY <= sw.method_31607()) return;

        // 选择适合站立的高度
        double tx = target.field_1352 + 0.5;
        double tz = target.field_1350 + 0.5;
        double ty = topY + 0.1; // 放一点点空气，避免卡头

        // Keeps the entity's current yaw and pitch; only the position changes.
        this.slender.method_5808(tx, ty, tz, this.slender.method_36454(), this.slender.method_36455());

        // 若模型在方块里，换个角度再试一次
        if (!sw.method_17892(this.slender)) {
            // Turns dir about the vertical axis by a random angle under 45 degrees either way. The
            // entity has already moved, so the retry is measured from the first landing point, and
            // the result is not checked again.
            double ang = (sw.field_9229.method_43058() - 0.5) * Math.PI / 2.0; // ±45°
            class_243 alt = new class_243(
                    dir.field_1352 * Math.cos(ang) - dir.field_1350 * Math.sin(ang),
                    0,
                    dir.field_1352 * Math.sin(ang) + dir.field_1350 * Math.cos(ang)
            ).method_1029();
            class_243 target2 = this.slender.method_19538().method_1019(alt.method_1021(distance));
            class_2338 b2 = class_2338.method_49638(target2);
            int y2 = sw.method_8624(class_2902.class_2903.field_13203, b2.method_10263(), b2.method_10260());
            if (y2 > sw.method_31607()) {
                this.slender.method_5808(target2.field_1352 + 0.5, y2 + 0.1, target2.field_1350 + 0.5, this.slender.method_36454(), this.slender.method_36455());
            }
        }
    }
}
