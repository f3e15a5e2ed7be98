/*
 * Drives a single Slenderman by calling world.tick through tickWorld rather than CLIENT.tick.
 * Between ticks the tests change the player's gaze, position and game mode, the time of day and
 * the mob griefing rule. The player stands at 0.5, 64, 0.5 facing +Z, so each spawn offset decides
 * whether the Slenderman starts in sight, behind him or at a given range.
 */
package com.jalvanix.slender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvanix.slender.corruption.CorruptionManager;
import com.jalvanix.slender.entity.SlendermanEntity;

import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

class SlendermanTest extends ModTest {
    @Test
    void standsStillAndStaresWhileWatchedCorruptingFasterWhenCloser() {
        join(DAY);
        SlendermanEntity slender = slender(0, 13);
        player.lookAt(slender.method_33571());
        tickWorld(20);
        // While watched it has not moved in 20 ticks and is still at z 13.5.
        assertEquals(13.5, slender.method_23321());
        // A cosine of -1 means its yaw faces back along -Z, toward the player.
        assertEquals(-1.0, Math.cos(Math.toRadians(slender.method_5791())), 1e-6);
        // 1.2 a second, times 1 at 20 blocks up to 2.5 at 6: 13 blocks is halfway
        assertEquals(1.2f * 1.75f, CorruptionManager.getCorruption(player), 1e-4);
    }

    @Test
    void teleportsBehindThePlayerOutOfSightWhenNotWatched() {
        join(DAY);
        SlendermanEntity slender = slender(20, 0);
        // At x 20, off to the side of a player facing +Z, it is unseen, so a single tick is enough
        // for it to land behind him at negative z.
        tickWorld(1);
        double distance = slender.method_5739(player);
        assertTrue(slender.method_23321() < 0 && distance >= 10 && distance <= 16.1, "distance " + distance);
    }

    @Test
    void teleportsAwayFromASurvivalPlayerWithinSixBlocks() {
        join(DAY);
        SlendermanEntity slender = slender(0, 4);
        halfLookAt(slender);
        player.gameMode = "creative";
        // In creative it stays at 4.5, although it is only 4 blocks away.
        tickWorld(1);
        assertEquals(4.5, slender.method_23321());
        player.gameMode = "survival";
        tickWorld(1);
        // The offset is compared with squares, 64 and 225, so it must have moved 8 to 15 blocks
        // from 0.5, 64, 4.5.
        double moved = slender.method_19538().method_1020(new class_243(0.5, 64, 4.5)).method_1027();
        assertTrue(moved >= 8 * 8 && moved <= 15 * 15, "moved " + Math.sqrt(moved));
    }

    @Test
    void ringTeleportsOntoADarkSpotNearerTheMoreCorrupted() {
        join(NIGHT);
        CorruptionManager.setCorruption(player, 100);
        SlendermanEntity slender = slender(0, 30);
        halfLookAt(slender);
        tickWorld(1);
        // hypot measures only the horizontal distance; at full corruption, starting 30 blocks
        // away, it ends up 7.2 to 14.8 blocks out.
        double distance = Math.hypot(slender.method_23317() - 0.5, slender.method_23321() - 0.5);
        assertTrue(distance >= 7.2 && distance <= 14.8, "distance " + distance);
    }

    @Test
    void breaksTheBrightestLightWithinTenBlocksAtNightWithMobGriefing() {
        join(DAY);
        player.method_5814(500, 64, 500);
        slender(0, 0);
        class_2338 torch = new class_2338(3, 64, 0), lantern = new class_2338(0, 64, 3), dim = new class_2338(-3, 64, 0), far = new class_2338(11, 64, 0);
        world.method_8501(torch, class_2680.TORCH);
        world.method_8501(far, class_2680.TORCH);
        world.method_8501(lantern, new class_2680("lantern", false, 10));
        world.method_8501(dim, new class_2680("glow_lichen", false, 7));
        tickWorld(1);
        world.method_29199(NIGHT);
        world.method_64395().values.put(class_1928.field_19388, false);
        // At night with the rule off, the torch is left standing.
        tickWorld(1);
        assertSame(class_2680.TORCH, world.method_8320(torch));
        world.method_64395().values.put(class_1928.field_19388, true);
        tickWorld(1);
        assertTrue(world.method_8320(torch).method_26215());
        assertFalse(world.method_8320(lantern).method_26215());
        // 41 more ticks take the lantern, while the block given 7 and the torch 11 blocks off are
        // still standing.
        tickWorld(41);
        assertTrue(world.method_8320(lantern).method_26215());
        assertFalse(world.method_8320(dim).method_26215() || world.method_8320(far).method_26215());
    }

    @Test
    void teleportsNearTheClosestPlayerOnItsTimer() {
        join(NIGHT);
        SlendermanEntity slender = slender(0, 30);
        player.lookAt(slender.method_33571());
        int ticks = 0;
        // The loop stops at the first move or after 100 ticks; it moved on the 41st tick even
        // while watched, landing 8 to 26 blocks from the player.
        while (slender.method_23321() == 30.5 && ticks < 100) {
            tickWorld(1);
            ticks++;
        }
        double distance = slender.method_5739(player);
        assertEquals(41, ticks);
        assertTrue(distance >= 8 && distance <= 26, "distance " + distance);
    }
}
