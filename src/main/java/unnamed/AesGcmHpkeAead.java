package unnamed;

import java.security.InvalidAlgorithmParameterException;

/**
 * The AES-GCM HPKE AEAD; keyLength is in bytes, 16 (AES-128) or 32 (AES-256).
 */
public final class AesGcmHpkeAead implements HpkeAead {
    public final int keyLength;

    public AesGcmHpkeAead(int keyLength) throws InvalidAlgorithmParameterException {
        if (keyLength != 16 && keyLength != 32) {
            throw new InvalidAlgorithmParameterException("Unsupported key length: " + keyLength);
        }
        this.keyLength = keyLength;
    }
}
