/*
 * Wraps a byte array so that instances compare by content. Both construction paths copy the input,
 * and copyBytes hands out a fresh copy. Two instances with equal bytes are therefore equal and
 * hash alike, and toString shows the bytes as lowercase hex.
 */
package unnamed;

import java.util.Arrays;

public final class BytesValue
{
    public final byte[] bytes;

    /**
     * n must be between 0 and a.length, otherwise arraycopy throws; only the first n bytes are
     * kept.
     */
    public BytesValue(final byte[] a, final int n) {
        final byte[] b = new byte[n];
        this.bytes = b;
        System.arraycopy(a, 0, b, 0, n);
    }

    public static BytesValue of(final byte[] a) {
        if (a != null) {
            // The min of a length with itself is that length, so the whole array is copied.
            return new BytesValue(a, Math.min(a.length, a.length));
        }
        // A null array is passed to throwNullPointer with this message instead of being copied.
        ResultFolderHandler.throwNullPointer("data must be non-null");
        return null;
    }

    public final byte[] copyBytes() {
        final byte[] bytes = this.bytes;
        final int length = bytes.length;
        final byte[] b = new byte[length];
        System.arraycopy(bytes, 0, b, 0, length);
        return b;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(((BytesValue)o).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        final byte[] bytes = this.bytes;
        final int length = bytes.length;
        final StringBuilder sb = new StringBuilder(length + length);
        for (int i = 0; i < bytes.length; ++i) {
            final byte b = bytes[i];
            // High nibble first, then low nibble: byte 0x0A gives "0a" and byte -1 gives "ff", so
            // {10, -1} prints as Bytes(0aff).
            sb.append("0123456789abcdef".charAt((b & 0xFF) >> 4));
            sb.append("0123456789abcdef".charAt(b & 0xF));
        }
        final String string = sb.toString();
        final int length2 = string.length();
        // The extra 7 covers the six characters of "Bytes(" plus the closing parenthesis.
        final StringBuilder sb2 = new StringBuilder(length2 + 7);
        sb2.append("Bytes(");
        sb2.append(string);
        sb2.append(")");
        return sb2.toString();
    }
}
