/*
 * Value pairing a subtype with bytes; two instances are equal when both subtype and bytes match.
 */
package unnamed;

/**
 * Binary data of a stored document with its subtype (0 for plain bytes).
 */
public final class BinaryData {
    public final int subtype;
    public final com.google.protobuf.ByteString bytes;

    public BinaryData(int subtype, com.google.protobuf.ByteString bytes) {
        this.subtype = subtype;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BinaryData)) {
            return false;
        }
        BinaryData that = (BinaryData) other;
        // Objects.equals lets two null byte values count as equal.
        return this.subtype == that.subtype && java.util.Objects.equals(this.bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal values hash alike.
        return java.util.Objects.hash(Integer.hashCode(subtype), java.util.Objects.hashCode(bytes));
    }
}
