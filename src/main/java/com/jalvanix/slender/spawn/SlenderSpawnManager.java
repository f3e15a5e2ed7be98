/*
 * Once per server tick, checks the Overworld: during daytime it despawns every Slenderman there,
 * and otherwise it counts down a cooldown. Each time the cooldown runs out at night, it rolls a
 * 50% chance to place one Slenderman 90 to 120 blocks from a randomly picked player, then messages
 * every player in that world. No spawn is tried while any Slenderman already exists, which keeps
 * the count at one. register hooks one instance into the end-of-tick event, and the cooldown lives
 * on that instance.
 */
package com.jalvanix.slender.spawn;

import com.jalvanix.slender.entity.SlenderEntities;
import com.jalvanix.slender.entity.SlendermanEntity;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Periodically tries to spawn a single Slender when players are in the Overworld during night.
 * Only the Overworld is eligible. No spawn during the day.
 */
public final class SlenderSpawnManager implements ServerTickEvents.EndTick {
    private static final int ATTEMPT_COOLDOWN_TICKS = 20 * 20; // every 20 seconds
    private static final double SPAWN_CHANCE = 0.5; // 50% per attempt
    private static final int MIN_DIST = 90; // far enough so the player sees a shape, not the mob
    private static final int MAX_DIST = 120;

    /**
     * Starts at 200 ticks, so the first attempt comes about ten seconds after startup; it only
     * counts down on ticks that pass the daytime check.
     */
    private int cooldown = 10 * 20;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(new SlenderSpawnManager());
    }

    @Override
    public void onEndTick(MinecraftServer server) {
        class_3218 world = server.method_30002();
        if (world == null) return;
        if (world.method_8530()) { // daytime
            // Despawn if present in daytime
            List<? extends SlendermanEntity> existing = world.method_18198(SlenderEntities.SLENDERMAN, e -> true);
            if (!existing.isEmpty()) {
                existing.forEach(e -> e.method_31472());
            }
            return;
        }
        // The cooldown is reset before the night check, so an expired cooldown outside night still
        // waits a full 400 ticks for the next attempt.
        if (--cooldown > 0) return;
        cooldown = ATTEMPT_COOLDOWN_TICKS;
        if (!world.method_23886()) return; // only spawn at night
        // Limit to 1 slender in the Overworld
        List<? extends SlendermanEntity> existing = world.method_18198(SlenderEntities.SLENDERMAN, e -> true);
        if (!existing.isEmpty()) return;
        List<? extends class_3222> players = world.method_18456();
        if (players.isEmpty()) return;
        // The roll is in [0,1) and values above 0.5 abort, so about half of the attempts go on to
        // pick a player.
        if (world.field_9229.method_43058() > SPAWN_CHANCE) return;
        class_3222 player = players.get(world.field_9229.method_43048(players.size()));
        if (trySpawnNearPlayer(world, player.method_19538(), world.field_9229)) {
            // Gentle flavor text notification
            class_2561 msg = class_2561.method_43470("It looks like someone is watching from behind the trees...").method_27695(class_124.field_1064, class_124.field_1056);
            world.method_18456().forEach(pl -> pl.method_7353(msg, false));
        }
    }

    private boolean trySpawnNearPlayer(class_3218 world, class_243 playerPos, class_5819 rnd) {
        for (int i = 0; i < 16; i++) {
            double angle = rnd.method_43058() * Math.PI * 2;
            // The distance is 90 plus a roll from 0 to 30, so 90 to 120 inclusive; for example,
            // angle 0 and a roll of 10 give a point 100 blocks along +X from the player.
            int dist = MIN_DIST + rnd.method_43048(MAX_DIST - MIN_DIST + 1);
            double dx = playerPos.field_1352 + Math.cos(angle) * dist;
            double dz = playerPos.field_1350 + Math.sin(angle) * dist;
            class_2338 basePos = class_2338.method_49637(dx, playerPos.field_1351, dz);
            // Find ground level
            int topY = world.method_8624(class_2902.class_2903.field_13203, basePos.method_10263(), basePos.method_10260());
            // A column whose surface height is at or below the world's bottom has no ground, so
            // that sample is skipped.
            if (topY <= world.method_31607()) continue; // no ground
            SlendermanEntity s = SlenderEntities.SLENDERMAN.method_5888(world, e -> {}, basePos, class_3730.field_16459, false, false);
            if (s != null) {
                double y = topY + 0.1;
                s.method_5808(dx + 0.5, y, dz + 0.5, (float)(rnd.method_43058() * 360.0), 0);
                // Ensure not colliding
                if (!world.method_17892(s)) continue;
                s.method_5971();
                if (world.method_8649(s)) {
                    return true;
                }
            }
        }
        return false;
    }
}
