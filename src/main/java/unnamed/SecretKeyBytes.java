/*
 * Holds secret key material as a ByteArrayView in one final field.
 */
package unnamed;

/**
 * Secret key material.
 */
public final class SecretKeyBytes {
    public final ByteArrayView bytes;

    public SecretKeyBytes(ByteArrayView bytes) {
        this.bytes = bytes;
    }
}
