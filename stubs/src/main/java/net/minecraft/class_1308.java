// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public int field_6194;
    private final class_1408 navigation = new class_1408();
    private final class_1333 lookControl = new class_1333(this);
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (!world.field_9236) method_5959();
    }

    protected void method_5959() {}

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_37908().field_9236) field_6201.tick();
    }

    public class_1408 method_5942() { return navigation; }

    public class_1333 method_5988() { return lookControl; }

    /**
     * Turns at once toward the eyes; Minecraft limits each turn by maxYaw and maxPitch.
     */
    public void method_5951(class_1297 entity, float maxYaw, float maxPitch) { lookAt(entity.method_33571()); }

    public class_1309 method_5968() { return target; }

    public void method_5971() {}
}
