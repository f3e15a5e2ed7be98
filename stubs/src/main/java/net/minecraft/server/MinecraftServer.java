// Stand-in for Minecraft's MinecraftServer: one world, the Overworld.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final class_3218 overworld;

    public MinecraftServer(class_3218 overworld) { this.overworld = overworld; }

    public class_3218 method_30002() { return overworld; }

    public void tick() {
        // Only the Overworld ticks, and no start-of-tick events fire, unlike Minecraft.
        overworld.tick();
        ServerTickEvents.END_WORLD_TICK.listeners.forEach(l -> l.onEndTick(overworld));
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this));
    }
}
