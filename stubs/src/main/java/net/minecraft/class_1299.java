// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.Consumer;

public record class_1299<T extends class_1297>(class_4049<T> factory, class_4048 dimensions) {
    public static final class_1299<class_1657> field_6097 = new class_1299<>(null, class_4048.method_18385(0.6f, 1.8f));

    public T method_5888(class_3218 world, Consumer<T> afterCreate, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
        T entity = factory.create(this, world);
        // alignPosition and invertY are ignored here; Minecraft uses them to adjust the spawn
        // height.
        entity.method_5808(pos.x + 0.5, pos.y, pos.z + 0.5, class_3532.method_15393(world.field_9229.method_43057() * 360.0f), 0.0f);
        afterCreate.accept(entity);
        return entity;
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
