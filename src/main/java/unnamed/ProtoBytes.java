/*
 * Shared byte helpers for protobuf code: an empty array and buffer, an error helper for unknown
 * enum values, and a rolling hash over part of an array.
 */
package unnamed;

import java.nio.ByteBuffer;

import com.google.protobuf.CodedInputStream;

public abstract class ProtoBytes {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);

    static {
        CodedInputStream.newInstance(EMPTY_BYTES, 0, 0);
    }

    public static void throwUnknownEnumValue() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Rolling 31-multiplier hash over bytes[offset, offset+length). Example: hash 1 over {2, 3}
     * gives 1*31+2 = 33, then 33*31+3 = 1026. Bytes are signed, so 0xFF adds -1, and the int
     * overflow simply wraps.
     */
    public static int partialHash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
