// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
    private final class_1928 gameRules = new class_1928();

    public class_3218(int floorY) { super(false, floorY); }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18198(class_1299<T> type, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) if (e.type == type && predicate.test((T) e)) found.add((T) e);
        return found;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p) players.add(p);
        return players;
    }

    public class_1928 method_64395() { return gameRules; }
}
