// Stand-in for Minecraft's GoalSelector, with its priority and control rule.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> byControl = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); }

    void tick() {
        for (Entry e : goals) if (e.running && !e.goal.method_6266()) stop(e);
        for (Entry e : goals) {
            // A higher-priority goal here takes a control even from a running goal that cannot be
            // stopped; Minecraft also requires the holder to allow being stopped.
            if (e.running || !e.goal.controls.stream().allMatch(c -> !byControl.containsKey(c) || byControl.get(c).priority > e.priority) || !e.goal.method_6264()) continue;
            for (class_1352.class_4134 c : e.goal.controls) {
                if (byControl.containsKey(c)) stop(byControl.get(c));
                byControl.put(c, e);
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : goals) if (e.running) e.goal.method_6268();
    }

    private void stop(Entry e) {
        e.running = false;
        e.goal.method_6270();
        byControl.values().removeIf(h -> h == e);
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
