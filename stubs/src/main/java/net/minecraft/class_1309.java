// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private final Map<String, class_1293> effects = new HashMap<>();
    private float health;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        class_5132 attributes = FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
        health = attributes == null ? 20.0f : attributes.values().get(class_5134.field_23716).floatValue();
    }

    public float method_6032() { return health; }

    public Map<String, class_1293> method_6088() { return effects; }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.effect);
        if (old != null && (old.amplifier > effect.amplifier || old.amplifier == effect.amplifier && old.duration >= effect.duration)) return false;
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_5655() || health <= 0) return false;
        // Health drops by the raw amount; armor, resistance and the hurt cooldown that Minecraft
        // applies are skipped.
        health = Math.max(0, health - amount);
        return true;
    }

    @Override
    public boolean method_5805() { return super.method_5805() && health > 0; }

    public boolean method_6057(class_1297 entity) {
        class_3959 ctx = new class_3959(method_33571(), entity.method_33571(), class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this);
        // There is no range limit here, unlike Minecraft, where an entity farther than 128 blocks
        // is never seen.
        return entity.method_37908() == method_37908() && method_37908().method_17742(ctx).method_17783() == class_239.class_240.field_1333;
    }

    // drops to the ground below the spot; fails where the spot is blocked
    public boolean method_6082(double x, double y, double z, boolean particles) {
        double ox = method_23317(), oy = method_23318(), oz = method_23321();
        class_2338 pos = class_2338.method_49637(x, y, z);
        while (pos.y > method_37908().method_31607() && !method_37908().method_8320(pos.method_10069(0, -1, 0)).solid()) {
            pos = pos.method_10069(0, -1, 0);
            y--;
        }
        method_5814(x, y, z);
        if (pos.y > method_37908().method_31607() && method_37908().method_17892(this)) return true;
        method_5814(ox, oy, oz);
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(e -> --e.duration <= 0);
    }
}
