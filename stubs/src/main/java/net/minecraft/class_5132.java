// Stand-in for Minecraft's DefaultAttributeContainer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_5132(Map<String, Double> values) {
    public static class class_5133 {
        /**
         * The builder starts with field_23716 already set to 20; Minecraft's builder starts empty.
         */
        private final Map<String, Double> values = new HashMap<>(Map.of(class_5134.field_23716, 20.0));

        public class_5133 method_26868(String attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(Map.copyOf(values)); }
    }
}
