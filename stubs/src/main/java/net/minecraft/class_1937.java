// Stand-in for Minecraft's World: a flat solid floor, placed blocks above it, a time of day, light and collisions.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final int floorY;
    private long time;

    protected class_1937(boolean isClient, int floorY) {
        this.field_9236 = isClient;
        this.floorY = floorY;
    }

    public boolean method_8608() { return field_9236; }

    public class_2680 method_8320(class_2338 pos) { return pos.y <= floorY ? class_2680.STONE : blocks.getOrDefault(pos, class_2680.AIR); }

    public void method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); }

    /**
     * The drop and breaker arguments are ignored, so no items ever drop, unlike Minecraft.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) { return blocks.remove(pos) != null; }

    public int method_31607() { return -64; }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = floorY;
        for (var e : blocks.entrySet())
            if (e.getValue().solid() && e.getKey().x == x && e.getKey().z == z) top = Math.max(top, e.getKey().y);
        return top + 1;
    }

    public void method_29199(long timeOfDay) { time = timeOfDay; }

    public int method_8594() {
        long t = time % 24000;
        // Darkness jumps between 0 and 11 here, while Minecraft's changes gradually with the sun.
        return t >= 13000 && t < 23000 ? 11 : 0;
    }

    public boolean method_8530() { return method_8594() < 4; }

    public boolean method_23886() { return !method_8530(); }

    public int method_8314(class_1944 type, class_2338 pos) {
        if (type == class_1944.field_9284)
            return pos.y > floorY && blocks.keySet().stream().noneMatch(p -> p.x == pos.x && p.z == pos.z && p.y > pos.y) ? 15 : 0;
        int light = 0;
        for (var e : blocks.entrySet()) {
            class_2338 p = e.getKey();
            // Block light falls by one per block of taxicab distance and passes through solid
            // blocks, unlike Minecraft.
            light = Math.max(light, e.getValue().method_26213() - Math.abs(p.x - pos.x) - Math.abs(p.y - pos.y) - Math.abs(p.z - pos.z));
        }
        return light;
    }

    public int method_22339(class_2338 pos) {
        return Math.max(method_8314(class_1944.field_9284, pos) - method_8594(), method_8314(class_1944.field_9282, pos));
    }

    public boolean method_18026(class_238 box) {
        for (int x = (int) Math.floor(box.minX()); x < Math.ceil(box.maxX()); x++)
            for (int y = (int) Math.floor(box.minY()); y < Math.ceil(box.maxY()); y++)
                for (int z = (int) Math.floor(box.minZ()); z < Math.ceil(box.maxZ()); z++)
                    if (method_8320(new class_2338(x, y, z)).solid()) return false;
        return true;
    }

    public boolean method_8587(class_1297 entity, class_238 box) { return method_18026(box); }

    public boolean method_17892(class_1297 entity) { return method_18026(entity.method_5829()); }

    public class_239 method_17742(class_3959 ctx) {
        class_243 d = ctx.end().method_1020(ctx.start());
        int steps = (int) Math.ceil(Math.sqrt(d.method_1027()) * 10);
        for (int i = 0; i <= steps; i++)
            if (method_8320(class_2338.method_49638(ctx.start().method_1019(d.method_1021((double) i / Math.max(steps, 1))))).solid())
                return new class_239(class_239.class_240.field_1332);
        return new class_239(class_239.class_240.field_1333);
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        double best = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (class_1297 e : entities) {
            double d = e.method_5858(entity);
            if (e instanceof class_1657 p && !p.method_7325() && d < best) {
                best = d;
                closest = p;
            }
        }
        return closest;
    }

    public Iterable<class_1297> method_18112() { return entities; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public class_8109 method_48963() { return new class_8109(); }

    // entities tick with their world
    public void tick() {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) if (entities.contains(e)) e.method_5773();
    }
}
