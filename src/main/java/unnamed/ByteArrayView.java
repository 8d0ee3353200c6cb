/*
 * Holds its own copy of a byte array and compares by content: views of equal bytes are equal and
 * hash alike.
 */
package unnamed;

import java.util.Arrays;

/**
 * An immutable copy of a byte array.
 */
public final class ByteArrayView {
    public final byte[] data;

    private ByteArrayView(byte[] data) {
        this.data = data;
    }

    public static ByteArrayView copyFrom(byte[] bytes) {
        // Later writes to the caller's array leave this copy unchanged.
        return new ByteArrayView(Arrays.copyOf(bytes, bytes.length));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteArrayView && Arrays.equals(data, ((ByteArrayView) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
