// Stand-in for Minecraft's InGameHud.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    public void method_1753(class_332 ctx, class_9779 tickCounter) {
        // Only the registered callbacks draw; Minecraft's HUD also draws the hotbar, health and
        // the rest.
        HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(ctx, tickCounter));
    }

    private void method_31977(class_332 ctx, class_2960 texture, float opacity) {
        ctx.drawTexture(texture);
    }
}
