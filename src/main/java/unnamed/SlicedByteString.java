/*
 * Byte sequence that views a window of a shared byte array through an offset and a length, without
 * copying. Each accessor adds offset to its index and is bounded by length. Slices of a slice
 * point into the same array, so changes to that array show through every view. Comparisons take a
 * direct array path when the other side is array-backed or another slice, and fall back otherwise.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class SlicedByteString extends LeafByteSequence {

    public final int offset;
    public final int length;

    public final byte[] bytes;

    public SlicedByteString(byte[] bytes, int offset, int length) {
        // Rejects a window that doesn't fit inside the array before any field is set.
        ByteSequence.checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ByteSequence slice(int i, int i2) {
        int count = ByteSequence.checkRange(i, i2, this.length);
        // slice and substring behave the same: a zero count returns the shared EMPTY, otherwise a
        // new view starts at offset + i in the same array.
        return count == 0 ? ByteSequence.EMPTY : new SlicedByteString(this.bytes, this.offset + i, count);
    }

    @Override
    public final ByteSequence substring(int i, int i2) {
        int count = ByteSequence.checkRange(i, i2, this.length);
        return count == 0 ? ByteSequence.EMPTY : new SlicedByteString(this.bytes, this.offset + i, count);
    }

    @Override
    public final void copyTo(byte[] bArr, int i, int i2, int i3) {
        System.arraycopy(this.bytes, this.offset + i, bArr, i2, i3);
    }

    @Override
    public final ByteBuffer asReadOnlyBuffer() {
        // The buffer's position and limit mark the window, and because it is read-only it can't
        // write into the shared array.
        return ByteBuffer.wrap(this.bytes, this.offset, this.length).asReadOnlyBuffer();
    }

    @Override
    public final void writeTo(AbstractHolder abstractHolder) throws IOException {
        abstractHolder.writeRawBytes(this.bytes, this.offset, this.length);
    }

    @Override
    public final String toLatin1String() {
        return new String(this.bytes, this.offset, this.length, StandardCharsets.ISO_8859_1);
    }

    @Override
    public final boolean contentEquals(ByteSequence other) {
        // Any other kind of sequence is asked to compare itself against this one, so its own type
        // picks the method.
        return (other instanceof ArrayByteSequence) || (other instanceof SlicedByteString) ? equalsRange(other, 0, this.length) : other.contentEquals(this);
    }

    @Override
    public final int computePartialHash(int i, int i2, int i3) {
        return ProtoBytes.partialHash(i, this.bytes, this.offset + i2, i3);
    }

    @Override
    public final ByteReader newReader() {
        return ByteReader.of(this.bytes, this.offset, this.length);
    }

    @Override
    public final boolean equalsRange(ByteSequence other, int i, int i2) {
        // Compares this view's first i2 bytes with the other sequence's bytes from i to i + i2.
        if (i2 > other.size()) {
            throw new IllegalArgumentException("Length too large: " + i2 + this.length);
        }
        int i3 = i + i2;
        // Example: another sequence of size 10 with i 4 and i2 8 ends at 12, past 10, so the call
        // is reported as running off the end.
        if (i3 > other.size()) {
            int otherSize = other.size();
            StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 24 + String.valueOf(i2).length() + 2 + String.valueOf(otherSize).length());
            FloatInterpolator.appendPair(sb, "Ran off end of other: ", i, ", ", i2);
            MultiTaskHandler.throwIllegalArgument(StringFormatter.appendLast(sb, ", ", otherSize));
            return false;
        }
        boolean z = other instanceof ArrayByteSequence;
        byte[] bArr = this.bytes;
        int i4 = this.offset;
        if (!z) {
            if (other instanceof SlicedByteString) {
                SlicedByteString slicedByteString = (SlicedByteString) other;
                // Both backing arrays are compared directly, each from its own offset.
                return ByteSequence.rangeEquals(i4, i + slicedByteString.offset, i2, bArr, slicedByteString.bytes);
            }
            return other.substring(i, i3).equals(substring(0, i2));
        }
        return ByteSequence.rangeEquals(i4, i, i2, bArr, ((ArrayByteSequence) other).bytes);
    }
}
