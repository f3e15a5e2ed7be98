// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public String gameMode = "survival";

    protected class_1657(class_1937 world) { super(class_1299.field_6097, world); }

    @Override
    public float method_5751() { return 1.62f; }

    public boolean method_7325() { return gameMode.equals("spectator"); }

    public boolean method_68878() { return gameMode.equals("creative"); }
}
