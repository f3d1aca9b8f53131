/*
 * Reads bytes from a ByteBuffer as unsigned values.
 */
package app.core;

import java.nio.ByteBuffer;

public final class ByteReader {
    public static int toUnsigned(byte value) {
        return value & 0xff;
    }

    public static int readUnsignedShort(ByteBuffer buffer) {
        // Big-endian: bytes 0x12, 0x34 give 0x1234; the position advances by two.
        return toUnsigned(buffer.get()) << 8 | toUnsigned(buffer.get());
    }
}
