package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from a byte array, from a position up to a limit (the media atoms and
 * packets of the extractors and metadata readers).
 */
public final class AtomReader {
    public byte[] data;
    public int position;
    public int limit;

    public AtomReader() {
        this.data = new byte[0];
    }

    public AtomReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public AtomReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    // A value with the top bit set does not fit a non-negative int.
    public int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    public void skip(int bytes) {
        position += bytes;
    }

    public String readString(int length) {
        String value = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }
}
