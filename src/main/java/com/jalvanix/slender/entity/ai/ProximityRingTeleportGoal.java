/*
 * Implements a night-time goal that, every 60 ticks, moves the entity onto a dark, free spot on a
 * ring around its target player, with the ring shrinking as that player's CorruptionManager value
 * rises. method_6264 needs a class_3218 world, method_23886 to be true and a target from
 * getTargetPlayer. method_6268 maps the value to a radius band, then tries up to ten random points
 * on it, keeping the first that passes the heightmap, light and collision checks.
 */
package com.jalvanix.slender.entity.ai;

import com.jalvanix.slender.corruption.CorruptionManager;
import com.jalvanix.slender.entity.SlendermanEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

public class ProximityRingTeleportGoal extends class_1352 {
    private final SlendermanEntity slender;
    /**
     * Shared by every method_6268 call; starting at 0 lets the first tick act at once.
     */
    private int cooldown = 0;

    // 腐化度→半径配置：0% 则远处，100% 则近处
    private static final float MIN_AT_0 = 42.0f;
    private static final float MAX_AT_0 = 60.0f;
    private static final float MIN_AT_100 = 8.0f;
    private static final float MAX_AT_100 = 14.0f;
    private static final int TRY_COUNT = 10;
    private static final int COOLDOWN_TICKS = 60;

    public ProximityRingTeleportGoal(SlendermanEntity slender) {
        this.slender = slender;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!(this.slender.method_37908() instanceof class_3218 sw)) return false;
        if (!sw.method_23886()) return false; // 仅夜晚触发
        return getTargetPlayer() != null;
    }

    @Override
    public void method_6268() {
        if (!(this.slender.method_37908() instanceof class_3218 world)) return;
        // Pre-decrement plus the reset to 60 means one attempt per 60 ticks; the reset happens
        // before the search, so a fully failed search also waits out the full cooldown.
        if (--cooldown > 0) return;
        cooldown = COOLDOWN_TICKS;

        class_3222 target = getTargetPlayer();
        if (target == null) return;

        // 1) 根据玩家腐化度映射半径区间
        float c = CorruptionManager.get(target);
        // Values outside 0 to 100 are clamped; e.g. 50 gives t = 0.5, minR = 25 and maxR = 37,
        // while 150 acts like 100, giving 8 to 14.
        float t = class_3532.method_15363(c / 100f, 0f, 1f);
        float minR = class_3532.method_16439(t, MIN_AT_0, MIN_AT_100);
        float maxR = class_3532.method_16439(t, MAX_AT_0, MAX_AT_100);

        // 2) 在环带里尝试若干点，寻找地表
        for (int i = 0; i < TRY_COUNT; i++) {
            double angle = world.field_9229.method_43058() * Math.PI * 2;
            // r falls between minR and maxR for this try's angle.
            double r = class_3532.method_16439(world.field_9229.method_43057(), minR, maxR);

            double tx = target.method_23317() + Math.cos(angle) * r;
            double tz = target.method_23321() + Math.sin(angle) * r;
            // Only X and Z of base are used; the height comes from the heightmap below.
            class_2338 base = class_2338.method_49637(tx, target.method_23318(), tz);

            // 地表选点（只认“地表”），高度图顶面
            int topY = world.method_8624(class_2902.class_2903.field_13203, base.method_10263(), base.method_10260());
            if (topY <= world.method_31607()) continue;

            // One block above the heightmap value is where the entity's feet go.
            class_2338 tp = new class_2338(base.method_10263(), topY + 1, base.method_10260());

            // 必须够暗：块光 ≤ 3 且天空光扣除夜色后不亮于月光（4），避免出现在火把/日光附近
            int blockLight = world.method_8314(class_1944.field_9282, tp);
            // Sky light has method_8594 subtracted before the limit of 4 is checked.
            int skyLight = world.method_8314(class_1944.field_9284, tp) - world.method_8594();
            if (blockLight > 3 || skyLight > 4) continue;

            // 站位可用性：把实体盒放到 tp 过去，确认与方块不相交
            double x = tp.method_10263() + 0.5;
            double y = tp.method_10264() + 0.1;
            double z = tp.method_10260() + 0.5;
            // A box centred on the spot, method_17681 wide and method_17682 tall, starting 0.1
            // above the block.
            class_238 bbox = new class_238(
                    x - this.slender.method_17681() / 2.0, y, z - this.slender.method_17681() / 2.0,
                    x + this.slender.method_17681() / 2.0, y + this.slender.method_17682(), z + this.slender.method_17681() / 2.0
            );
            if (!world.method_18026(bbox)) continue;

            // 朝向玩家且带一些角度扰动
            float yaw = class_3532.method_15393(target.method_36454() + 180f + world.field_9229.method_39332(-20, 20));
            this.slender.method_5808(x, y, z, yaw, 0f);
            return;
        }
    }

    private class_3222 getTargetPlayer() {
        // Prefers method_5968 when it is a class_3222, and otherwise falls back to the radius-128
        // query. The query runs on every method_6264 check, so the chosen player can change
        // between ticks.
        class_1309 t = this.slender.method_5968();
        if (t instanceof class_3222 sp) return sp;
        // 兜底：最近玩家
        if (this.slender.method_37908() instanceof class_3218 sw) {
            return (class_3222) sw.method_18460(this.slender, 128.0);
        }
        return null;
    }
}
