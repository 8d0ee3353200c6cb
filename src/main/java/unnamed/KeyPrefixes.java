package unnamed;

import java.nio.ByteBuffer;

/**
 * Output prefixes of keys: none, the Tink prefix (0x01 and the 4-byte id) and the legacy prefix
 * (0x00 and the 4-byte id).
 */
public final class KeyPrefixes {
    public static final ByteArrayView EMPTY = ByteArrayView.copyFrom(new byte[0]);

    private KeyPrefixes() {
    }

    public static ByteArrayView idPrefix(int id) {
        return ByteArrayView.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }

    public static ByteArrayView legacyIdPrefix(int id) {
        return ByteArrayView.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }
}
