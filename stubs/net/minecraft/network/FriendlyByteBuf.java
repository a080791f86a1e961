// Stand-in of the host.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

/**
 * Only single bytes can be written and then read back in order; Minecraft's buffer wraps a full
 * Netty buffer.
 */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int readerIndex;

    public FriendlyByteBuf writeByte(int value) {
        written.write(value);
        return this;
    }

    public byte readByte() { return written.toByteArray()[readerIndex++]; }
}
