/*
 * A goal that, on a server world where a game rule and a world check both pass, breaks the
 * brightest nearby light source with drops. Each tick counts a cooldown down, and when it expires
 * it scans the area around the entity.
 */
package com.jalvanix.slender.entity.ai;

import com.jalvanix.slender.entity.SlendermanEntity;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class BreakLightsGoal extends class_1352 {
    private final SlendermanEntity slender;
    private int cd = 0;
    private static final int RADIUS = 10;
    private static final int COOLDOWN = 40;

    public BreakLightsGoal(SlendermanEntity slender) {
        this.slender = slender;
        // Claims no controls, so it never competes with other goals for them.
        this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
    }

    @Override
    public boolean method_6264() {
        if (!(this.slender.method_37908() instanceof class_3218 sw)) return false;
        if (!sw.method_64395().method_8355(class_1928.field_19388)) return false;
        if (!sw.method_23886()) return false;
        return true;
    }

    @Override
    public void method_6268() {
        if (!(this.slender.method_37908() instanceof class_3218 world)) return;
        // Post-decrement: when cd is 0 the scan runs and cd resets to 40. The next 40 ticks count
        // down and return, so a scan happens every 41 ticks.
        if (cd-- > 0) return;
        cd = COOLDOWN;

        // 扫灯
        class_2338 bestPos = null;
        // Because the test is strict, only luminance 8 or higher wins. On ties the first position
        // found is kept.
        int bestLum = 7; // 只处理 >7 亮度的光源
        class_2338 origin = this.slender.method_24515();

        // Covers 21 × 7 × 21 = 3087 positions around the entity.
        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                    class_2338 p = origin.method_10069(dx, dy, dz);
                    class_2680 st = world.method_8320(p);
                    int lum = st.method_26213();
                    if (lum > bestLum) {
                        bestLum = lum;
                        bestPos = p;
                    }
                }
            }
        }

        // Stays null when nothing brighter than 7 is in range. The cooldown still applies then.
        if (bestPos != null) {
            // 破坏火把/灯（掉落物品便于回收）
            world.method_8651(bestPos, true, slender);
        }
    }
}
