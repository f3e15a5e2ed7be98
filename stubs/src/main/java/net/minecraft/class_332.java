// Stand-in for Minecraft's DrawContext: records what is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }

    public int method_51443() { return height; }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(argb));
    }

    void drawTexture(class_2960 texture) {
        drawn.add((class_310.hasAsset(texture) ? "texture " : "missing texture ") + texture);
    }
}
