// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    /**
     * The buffer is fixed at 1024 bytes, unlike Minecraft's growing Netty buffer.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readIndex;

    public void writeFloat(float value) { bytes.putFloat(value); }

    public float readFloat() {
        float value = bytes.getFloat(readIndex);
        readIndex += 4;
        return value;
    }
}
