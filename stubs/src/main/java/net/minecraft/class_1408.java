// Stand-in for Minecraft's EntityNavigation: the stand-in has no paths to follow.
package net.minecraft;

public class class_1408 {
    /**
     * Does nothing here; Minecraft's clears the current path.
     */
    public void method_6340() {}
}
