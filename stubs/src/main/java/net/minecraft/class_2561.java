// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.List;

public record class_2561(String method_10858, List<class_124> formatting) {
    public static class_2561 method_43470(String text) { return new class_2561(text, List.of()); }

    /**
     * Replaces any earlier formatting; Minecraft's version adds to the existing style.
     */
    public class_2561 method_27695(class_124... formatting) { return new class_2561(method_10858, List.of(formatting)); }
}
