// Stand-in for Minecraft's ModelPartData.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5610 {
    private final Map<String, class_5610> children = new HashMap<>();

    /**
     * Builder and transform are ignored, unlike Minecraft, which keeps cuboids and pivots.
     */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610();
        children.put(name, child);
        return child;
    }

    class_630 bake() {
        Map<String, class_630> parts = new HashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake()));
        return new class_630(parts);
    }
}
