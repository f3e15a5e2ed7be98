package com.jalvanix.slender;

import com.jalvanix.slender.entity.SlenderEntities;
import com.jalvanix.slender.entity.SlendermanEntity;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;

/** Starts the stand-in client (both entrypoints) and builds the small worlds the tests need. */
abstract class ModTest {
    static final class_310 CLIENT = class_310.method_1551();
    /**
     * DAY must discard any Slenderman and NIGHT must let one spawn; tests choose the time at join.
     */
    static final long DAY = 1000;
    static final long NIGHT = 14000;
    class_3218 world;
    class_3222 player;

    @BeforeAll
    static void start() {
        CLIENT.start();
    }

    /** A world on a floor at y 63 with the player at the origin facing +Z, joined by the client. */
    void join(long timeOfDay) {
        world = new class_3218(63);
        world.method_29199(timeOfDay);
        player = new class_3222(world);
        // Behind the player, as the Slenderman tests use it, means negative z from these zero
        // angles.
        player.method_5808(0.5, 64, 0.5, 0, 0);
        world.method_8649(player);
        CLIENT.join(new MinecraftServer(world), player);
    }

    SlendermanEntity slender(int x, int z) {
        SlendermanEntity s = SlenderEntities.SLENDERMAN.method_5888(world, e -> {}, new class_2338(x, 64, z), class_3730.field_16459, false, false);
        world.method_8649(s);
        return s;
    }

    /** Looks 30 degrees off him: too little to freeze him, enough that he does not stalk. */
    void halfLookAt(SlendermanEntity slender) {
        player.lookAt(slender.method_33571());
        player.method_5808(0.5, 64, 0.5, player.method_36454() + 30, player.method_36455());
    }

    /**
     * Ticks the world only; tests that need the level, effects or intensity to reach the player or
     * client use tickServer.
     */
    void tickWorld(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    void tickServer(int ticks) {
        for (int i = 0; i < ticks; i++) CLIENT.tick();
    }
}
