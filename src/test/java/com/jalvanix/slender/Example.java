/*
 * Loops until method_5805 turns false, which is the check the tests use for death, so it runs for
 * as long as the player lives. Each pass ticks the client, renders a frame, and echoes and clears
 * chat. It then moves the player 0.28 blocks toward the first Slenderman found while he is farther
 * than 8 blocks, and turns him to face it. Every 20 passes it prints one status line that puts
 * server corruption, client intensity, hum volume, effects and whether the jumpscare texture was
 * drawn side by side.
 */
package com.jalvanix.slender;

import com.jalvanix.slender.client.ClientCorruption;
import com.jalvanix.slender.client.sound.SlenderHumLoop;
import com.jalvanix.slender.corruption.CorruptionManager;
import com.jalvanix.slender.entity.SlenderEntities;
import com.jalvanix.slender.entity.SlendermanEntity;

import java.util.List;

import net.minecraft.class_1113;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part: starts the stand-in client, builds a night world with a player and a torch,
 * then walks the player toward the Slenderman and keeps him faced until the jumpscare kills him.
 */
public class Example {
    public static void main(String[] args) throws InterruptedException {
        class_310 client = class_310.method_1551();
        client.start();
        class_3218 world = new class_3218(63);
        world.method_29199(13000);
        world.method_8501(new class_2338(2, 64, 0), class_2680.TORCH);
        class_3222 player = new class_3222(world);
        player.method_5814(0.5, 64, 0.5);
        world.method_8649(player);
        client.join(new MinecraftServer(world), player);

        for (int tick = 0; player.method_5805(); tick++) {
            client.tick();
            class_332 frame = client.render();
            // Chat is cleared after printing so each message shows once.
            player.messages.forEach(m -> System.out.println("[chat] " + m.method_10858()));
            player.messages.clear();
            List<SlendermanEntity> slenders = world.method_18198(SlenderEntities.SLENDERMAN, e -> true);
            // Only the first Slenderman found is followed; while there is none yet, the player
            // stands still.
            SlendermanEntity slender = slenders.isEmpty() ? null : slenders.get(0);
            if (slender != null) {
                class_243 to = slender.method_19538().method_1020(player.method_19538());
                if (player.method_5739(slender) > 8) {
                    // The middle component is zeroed so the step never changes the player's
                    // height; the result is then scaled by 0.28.
                    class_243 step = new class_243(to.field_1352, 0, to.field_1350).method_1029().method_1021(0.28);
                    player.method_5814(player.method_23317() + step.field_1352, player.method_23318(), player.method_23321() + step.field_1350);
                }
                // Facing it on every pass, even when close, keeps it watched; SlendermanTest shows
                // that watching holds it still and corrupts faster up close.
                player.lookAt(slender.method_33571());
            }
            // With the 50 ms sleep below, 20 passes come to about once a second.
            if (tick % 20 == 0) {
                float hum = client.method_1483().playing.stream().filter(s -> s instanceof SlenderHumLoop).map(class_1113::method_4781).findFirst().orElse(0f);
                StringBuilder effects = new StringBuilder();
                // Amplifiers print plus one, so amplifier 0 shows as 1.
                player.method_6088().values().forEach(e -> effects.append(e.effect).append(' ').append(e.amplifier + 1).append(' '));
                System.out.printf("tick %5d  slenderman %s  corruption %5.1f  intensity %.2f  hum %.2f  effects [%s]  jumpscare %s%n",
                        tick, slender == null ? "-" : String.format("%.1f blocks", player.method_5739(slender)),
                        CorruptionManager.getCorruption(player), ClientCorruption.getIntensity(), hum, effects.toString().trim(),
                        frame.drawn.contains("texture slender:textures/ui/jumpscare.png") ? "SHOWING" : "-");
            }
            Thread.sleep(50);
        }
        System.out.printf("killed; corruption %.1f%n", CorruptionManager.getCorruption(player));
    }
}
