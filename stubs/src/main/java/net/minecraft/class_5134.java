// Stand-in for Minecraft's EntityAttributes (an attribute is its name).
package net.minecraft;

public final class class_5134 {
    public static final String field_23716 = "max_health";
    public static final String field_23719 = "movement_speed";
    public static final String field_23717 = "follow_range";
}
