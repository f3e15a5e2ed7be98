// Stand-in for Minecraft's GameRules (a rule's key is its name).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final String field_19388 = "mobGriefing";
    public final Map<String, Boolean> values = new HashMap<>();

    public boolean method_8355(String rule) { return values.getOrDefault(rule, true); }
}
