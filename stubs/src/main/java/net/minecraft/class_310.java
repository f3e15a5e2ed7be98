// Stand-in for Minecraft's MinecraftClient: starts the mod, joins a world, ticks and renders frames.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687;
    public class_1657 field_1724;
    public final class_329 field_1705 = new class_329();
    private final class_1144 soundManager = new class_1144();
    public final Map<class_1299<?>, class_927<?, ?, ?>> renderers = new HashMap<>();
    private MinecraftServer server;
    private boolean started;

    public static class_310 method_1551() { return INSTANCE; }

    public class_1144 method_1483() { return soundManager; }

    // as the loader does: the "main" then the "client" entrypoints, then the renderers (once)
    public void start() {
        if (started) return;
        started = true;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Every renderer factory gets the same kind of fresh context, and the renderers are built
        // only after both entrypoint lists have run.
        EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(new class_5617.class_5618())));
    }

    public void join(MinecraftServer server, class_1657 player) {
        this.server = server;
        field_1687 = server.method_30002();
        field_1724 = player;
        soundManager.playing.clear();
        ClientPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(null, null, this));
    }

    public void tick() {
        // The server ticks inside the client tick on one thread; in Minecraft the integrated
        // server runs on its own thread.
        server.tick();
        soundManager.tick();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public class_332 render() {
        class_332 ctx = new class_332(320, 240);
        for (class_1297 e : field_1687.method_18112()) {
            class_927 renderer = renderers.get(e.type);
            // Every entity with a renderer is cast to class_1308, so only mobs can be given
            // renderers here.
            if (renderer != null) renderer.render((class_1308) e, ctx);
        }
        field_1705.method_1753(ctx, new class_9779());
        return ctx;
    }

    static boolean hasAsset(class_2960 id) {
        return ClassLoader.getSystemResource("assets/" + id.namespace() + "/" + id.path()) != null;
    }
}
