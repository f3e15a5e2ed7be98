// Stand-in for Minecraft's MatrixStack: the stand-in renderer draws no geometry.
package net.minecraft;

public class class_4587 {
    public void method_22905(float x, float y, float z) {}
}
