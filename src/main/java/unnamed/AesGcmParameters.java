/*
 * Value object describing an AES-GCM setup by key size and variant. The IV size of 12 bytes and
 * tag size of 16 bytes are fixed constants, which appear in its hash and text. Equality, hashing
 * and text all depend on the same two fields. Two instances with an equal key size and the same
 * variant object are therefore interchangeable as map keys.
 */
package unnamed;

import java.util.Objects;

/** Parameters for AES-GCM. */
public final class AesGcmParameters extends wd6 {
    public final int keySizeBytes;
    public final lq6 variant;

    public AesGcmParameters(int keySizeBytes, lq6 variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    /** Returns if this Parameters object has an ID requirement. */
    @Override
    public final boolean a() {
        // True for every variant except lq6.e.
        return this.variant != lq6.e;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof AesGcmParameters)) {
            return false;
        }
        AesGcmParameters that = (AesGcmParameters) o;
        // Variants are compared by reference with ==, so this relies on lq6 values being shared
        // constants.
        return that.keySizeBytes == keySizeBytes
                && that.variant == variant;
    }

    @Override
    public final int hashCode() {
        // The constants 12 and 16 are identical for every instance, so hashing on them stays
        // consistent with equals, which checks only key size and variant.
        return Objects.hash(AesGcmParameters.class, this.keySizeBytes, 12, 16, this.variant);
    }

    @Override
    public final String toString() {
        String prefixString = String.valueOf(this.variant);
        // For a 32-byte key this yields text ending in ", 12-byte IV, 16-byte tag, and 32-byte
        // key)".
        return StringFormatter.appendAndBuild(
                StringFormatter.builderOf("AesGcm Parameters (variant: ", prefixString,
                        ", 12-byte IV, 16-byte tag, and "),
                keySizeBytes,
                "-byte key)");
    }
}
