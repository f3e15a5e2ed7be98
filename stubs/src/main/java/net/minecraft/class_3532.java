// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public final class class_3532 {
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static double method_15350(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }

    public static int method_48781(float delta, int start, int end) { return start + (int) Math.floor(delta * (end - start)); }

    public static float method_15393(float degrees) {
        float f = degrees % 360.0f;
        return f >= 180.0f ? f - 360.0f : f < -180.0f ? f + 360.0f : f;
    }
}
