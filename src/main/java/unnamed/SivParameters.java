package unnamed;

/**
 * Parameters of an AES-GCM-SIV key: the key size in bytes and the prefix variant.
 */
public final class SivParameters {
    public final int keySize;
    public final SivVariant variant;

    public SivParameters(int keySize, SivVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }

    /** Keys with a prefix carry their id in it, so they need one. */
    public boolean hasIdRequirement() {
        return variant != SivVariant.NONE;
    }

    @Override
    public String toString() {
        return "AesGcmSiv Parameters (variant: " + variant + ", " + keySize + "-byte key)";
    }
}
