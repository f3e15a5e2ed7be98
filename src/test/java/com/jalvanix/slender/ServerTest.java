/*
 * Checks the server half of the mod: registry entries, the config file, the night spawn and day
 * removal, effects and death by corruption level, the frozen flag, the two payloads and the
 * Slenderman's health. Each test joins a fresh world and advances it with tickServer. A level set
 * through CorruptionManager shows in ClientCorruption only after such a tick.
 */
package com.jalvanix.slender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalvanix.slender.client.ClientCorruption;
import com.jalvanix.slender.config.SlenderConfig;
import com.jalvanix.slender.corruption.CorruptionManager;
import com.jalvanix.slender.entity.SlenderEntities;
import com.jalvanix.slender.entity.SlendermanEntity;
import com.jalvanix.slender.net.CorruptionNetworking;
import com.jalvanix.slender.sound.SlenderSounds;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1826;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ServerTest extends ModTest {
    /**
     * This id is used both for the registry lookup and for the spawn egg's type check.
     */
    static final class_2960 EGG = class_2960.method_60655("slender", "slenderman_spawn_egg");

    @Test
    void startRegistersContentAndTicksCorruption() {
        // assertSame proves that the registries hold the very objects the mod's classes expose,
        // not equal copies.
        assertSame(SlenderEntities.SLENDERMAN, class_7923.field_41177.method_10223(class_2960.method_60655("slender", "slenderman")));
        assertSame(SlenderEntities.SLENDERMAN_SPAWN_EGG, class_7923.field_41178.method_10223(EGG));
        assertSame(SlenderSounds.HUM, class_7923.field_41172.method_10223(SlenderSounds.HUM_ID));
        assertSame(SlenderSounds.JUMPSCARE, class_7923.field_41172.method_10223(SlenderSounds.JUMPSCARE_ID));
        join(DAY);
        CorruptionManager.setCorruption(player, 30);
        // One tick carries 30 to the client, which reads it as 0.3.
        tickServer(1);
        assertEquals(0.3f, ClientCorruption.getIntensity(), 1e-6);
    }

    @Test
    void configWritesDefaultsReadsTheFileAndFallsBack() throws Exception {
        Path file = SlenderConfig.configPath();
        // With no file present, load writes the defaults, and the next line reads them back as
        // text.
        Files.deleteIfExists(file);
        assertEquals(60, SlenderConfig.load().teleportMinTicks);
        assertTrue(Files.readString(file).contains("\"teleportMaxTicks\": 220"));
        // A file that sets both keys is taken as written.
        Files.writeString(file, "{\"teleportMinTicks\": 5, \"teleportMaxTicks\": 9}");
        assertEquals(9, SlenderConfig.load().teleportMaxTicks);
        // Unparsable JSON falls back to the defaults instead of throwing.
        Files.writeString(file, "{ not json");
        assertEquals(220, SlenderConfig.load().teleportMaxTicks);
    }

    @Test
    void oneSlendermanSpawnsFarAwayAtNightAndIsDiscardedByDay() {
        join(NIGHT);
        // Waits up to 8000 ticks, which is 400 seconds at 20 a second, and stops at the first
        // spawn.
        for (int i = 0; i < 8000 && slendermen().isEmpty(); i++) tickServer(1);
        double distance = slendermen().get(0).method_5739(player);
        assertTrue(distance >= 89 && distance <= 121, "distance " + distance);
        assertEquals("It looks like someone is watching from behind the trees...", player.messages.get(0).method_10858());
        // 800 more night ticks still leave exactly one.
        tickServer(800);
        assertEquals(1, slendermen().size());
        // One day tick is enough to remove it.
        world.method_29199(DAY);
        tickServer(1);
        assertTrue(slendermen().isEmpty());
    }

    @Test
    void corruptionBringsNauseaSlownessThenJumpscareAndDeath() {
        join(DAY);
        CorruptionManager.setCorruption(player, 60);
        tickServer(1);
        // At 60 there is nausea but not yet slowness.
        assertTrue(player.method_6088().containsKey(class_1294.field_5916));
        assertFalse(player.method_6088().containsKey(class_1294.field_5909));
        CorruptionManager.setCorruption(player, 80);
        tickServer(1);
        // At 80 slowness comes with amplifier 1.
        assertEquals(1, player.method_6088().get(class_1294.field_5909).amplifier);
        CorruptionManager.addCorruption(player, 50);
        // 80 plus 50 is capped at 100.
        assertEquals(100f, CorruptionManager.getCorruption(player));
        tickServer(1);
        assertEquals(4, player.method_6088().get(class_1294.field_5909).amplifier);
        // After 101 ticks at 100 (one above and 100 here) he is still alive; the 102nd tick kills
        // him and resets corruption to 0.
        tickServer(100);
        assertTrue(player.method_5805());
        tickServer(1);
        assertFalse(player.method_5805());
        assertEquals(0f, CorruptionManager.getCorruption(player));
    }

    @Test
    void frozenPlayerIsLeftAlone() {
        join(DAY);
        tickServer(1);
        CorruptionManager.setCorruption(player, 100);
        CorruptionManager.setFrozen(player, true);
        // While frozen, 200 ticks at 100 bring no effect and no death, and the client still reads
        // 0.
        tickServer(200);
        assertTrue(player.method_5805() && player.method_6088().isEmpty());
        assertEquals(0f, ClientCorruption.getIntensity());
    }

    @Test
    void levelAndJumpscareReachTheClientThroughTheCodecs() {
        join(DAY);
        // There is no tick in between: the payload is handled as soon as it is sent, so 42 reads
        // as 0.42.
        CorruptionNetworking.sendCorruption(player, 42f);
        assertEquals(0.42f, ClientCorruption.getIntensity(), 1e-6);
        CorruptionNetworking.sendJumpscare(player);
        // The jumpscare payload starts the sound whose id is SlenderSounds.JUMPSCARE_ID.
        assertTrue(CLIENT.method_1483().playing.stream().anyMatch(s -> s.method_4775().equals(SlenderSounds.JUMPSCARE_ID)));
    }

    @Test
    void spawnEggAndAttributes() {
        assertSame(SlenderEntities.SLENDERMAN, ((class_1826) class_7923.field_41178.method_10223(EGG)).type);
        join(DAY);
        SlendermanEntity slender = slender(5, 5);
        assertEquals(40f, slender.method_6032());
        // method_64397 with 100 returns false, and method_6032 is still 40 after the call.
        assertFalse(slender.method_64397(world, world.method_48963().method_48831(), 100f));
        assertEquals(40f, slender.method_6032());
    }

    List<SlendermanEntity> slendermen() {
        return world.method_18198(SlenderEntities.SLENDERMAN, e -> true);
    }
}
