// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    public int field_6012;
    private final UUID uuid = UUID.randomUUID();
    private final class_5819 random = new class_5819();
    private double x, y, z;
    private float yaw, pitch, headYaw;
    private class_243 velocity = class_243.field_1353;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() { return uuid; }

    public class_1937 method_37908() { return world; }

    public class_5819 method_59922() { return random; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public float method_36454() { return yaw; }

    public float method_36455() { return pitch; }

    public float method_5791() { return headYaw; }

    public class_243 method_5720() { return method_5828(1.0f); }

    /**
     * tickDelta is ignored here; Minecraft blends the previous and current pitch and yaw by it.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = -Math.toRadians(yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); }

    public float method_5751() { return method_17682() * 0.85f; }

    public float method_17681() { return type.dimensions().width(); }

    public float method_17682() { return type.dimensions().height(); }

    public class_238 method_5829() {
        double r = method_17681() / 2.0;
        return new class_238(x - r, y, z - r, x + r, y + method_17682(), z + r);
    }

    public double method_5858(class_1297 o) { return method_19538().method_1020(o.method_19538()).method_1027(); }

    public float method_5739(class_1297 o) { return (float) Math.sqrt(method_5858(o)); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    // stand-in: turns body, head and pitch toward a point from the eyes
    public void lookAt(class_243 target) {
        class_243 d = target.method_1020(method_33571());
        yaw = headYaw = (float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0f;
        pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350)));
    }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public boolean method_5805() { return !removed; }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    /**
     * Each tick adds the whole velocity to the position with no collision or drag, unlike
     * Minecraft, where movement is checked against blocks.
     */
    public void method_5773() {
        field_6012++;
        method_5814(x + velocity.field_1352, y + velocity.field_1351, z + velocity.field_1350);
    }

    public boolean method_5655() { return false; }
}
