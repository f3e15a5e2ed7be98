// Stand-in for Minecraft's BlockState, with the few blocks the stand-in world uses.
package net.minecraft;

public record class_2680(String name, boolean solid, int method_26213) {
    public static final class_2680 AIR = new class_2680("air", false, 0);
    public static final class_2680 STONE = new class_2680("stone", true, 0);
    public static final class_2680 TORCH = new class_2680("torch", false, 14);

    public boolean method_26215() { return this == AIR; }
}
