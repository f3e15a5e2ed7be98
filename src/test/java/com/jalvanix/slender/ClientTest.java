/*
 * Checks the client half of the mod on the shared CLIENT, which ModTest starts once per test
 * class. It covers what was registered at start and what the client draws and plays after join.
 * CLIENT.render() returns the frame's drawing calls as strings and method_1483().playing lists the
 * sounds, so the tests compare those directly. Corruption reaches the client either through a tick
 * or by calling ClientCorruption.set, and these tests use the direct call to leave out the server.
 */
package com.jalvanix.slender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvanix.slender.client.ClientCorruption;
import com.jalvanix.slender.client.render.SlendermanRenderer;
import com.jalvanix.slender.client.sound.SlenderHumLoop;
import com.jalvanix.slender.client.ui.JumpscareHud;
import com.jalvanix.slender.client.ui.NoiseOverlayHud;
import com.jalvanix.slender.corruption.CorruptionManager;
import com.jalvanix.slender.entity.SlenderEntities;
import com.jalvanix.slender.entity.SlendermanEntity;
import com.jalvanix.slender.net.CorruptionNetworking;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1113;
import net.minecraft.class_630;

import org.junit.jupiter.api.Test;

class ClientTest extends ModTest {
    @Test
    void clientStartRegistersRendererHudAndHum() {
        assertInstanceOf(SlendermanRenderer.class, CLIENT.renderers.get(SlenderEntities.SLENDERMAN));
        assertTrue(HudRenderCallback.EVENT.listeners.stream().anyMatch(l -> l instanceof NoiseOverlayHud));
        // The hum is looked for only after join, as the first sound playing in the joined session.
        join(DAY);
        assertInstanceOf(SlenderHumLoop.class, CLIENT.method_1483().playing.get(0));
    }

    @Test
    void noiseOverlayVeilsTheScreenAboveOnePercent() {
        join(DAY);
        // JumpscareHud and ClientCorruption are static and keep their values between tests, so
        // both are reset before the frame is read.
        JumpscareHud.clear();
        ClientCorruption.set(1);
        assertTrue(CLIENT.render().drawn.isEmpty());
        ClientCorruption.set(100);
        assertTrue(CLIENT.render().drawn.contains("fill 0 0 320 240 aa000000"));
    }

    @Test
    void jumpscareShowsItsImageForFiveSeconds() throws InterruptedException {
        join(DAY);
        // Corruption 0 keeps the noise veil off, as the 1% case shows, so the frames hold only the
        // jumpscare.
        ClientCorruption.set(0);
        CorruptionNetworking.sendJumpscare(player);
        List<List<String>> frames = new ArrayList<>();
        // The loop takes 59 frames 100 ms apart: frame 10 is about one second in and frame 58
        // about 5.8 seconds, after the five-second image has gone.
        for (int i = 0; i <= 58; i++) {
            frames.add(CLIENT.render().drawn);
            Thread.sleep(100);
        }
        assertEquals(List.of("fill 0 0 320 240 3f000000", "texture slender:textures/ui/jumpscare.png"), frames.get(10));
        assertTrue(frames.get(58).isEmpty());
    }

    @Test
    void humFollowsTheIntensityOnlyWhileASlendermanLives() {
        join(DAY);
        class_1113 hum = CLIENT.method_1483().playing.get(0);
        CorruptionManager.setCorruption(player, 50);
        tickServer(1);
        // By day with no Slenderman the hum stays at 0, even at 50 corruption.
        assertEquals(0f, hum.method_4781());
        world.method_29199(NIGHT);
        slender(0, -40);
        tickServer(1);
        // With one alive at night, 50 corruption gives 0.5, the same as the client intensity.
        assertEquals(0.5f, hum.method_4781(), 1e-6);
        CorruptionManager.setCorruption(player, 1);
        tickServer(1);
        assertEquals(0.02f, hum.method_4781(), 1e-6);
    }

    @Test
    void rendererTurnsTheHeadAndUsesTheSlendermanTexture() {
        join(DAY);
        SlendermanEntity slender = slender(0, 10);
        slender.lookAt(player.method_33571());
        assertTrue(CLIENT.render().drawn.contains("texture slender:textures/entity/slenderman/slenderman.png"));
        SlendermanRenderer renderer = (SlendermanRenderer) CLIENT.renderers.get(SlenderEntities.SLENDERMAN);
        class_630 head = renderer.method_4038().method_63512().method_32086("head");
        assertEquals(Math.toRadians(slender.method_5791()), head.field_3675, 1e-5);
        assertEquals(Math.toRadians(slender.method_36455()), head.field_3654, 1e-5);
    }
}
