// Stand-in for Minecraft's PacketCodecs.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Float> field_48552 = new class_9139<>() {
        public Float decode(class_9129 buf) { return buf.readFloat(); }

        public void encode(class_9129 buf, Float value) { buf.writeFloat(value); }
    };
}
