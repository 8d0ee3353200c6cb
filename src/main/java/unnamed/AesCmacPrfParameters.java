/*
 * Describes parameters for an AES-CMAC PRF key, where the key size in bytes is the only state.
 * `create` accepts only 16 or 32 bytes. For any other size it throws
 * `InvalidAlgorithmParameterException` through `sneakyThrow`, so the checked exception escapes
 * without being declared. Equality and hashing depend only on the key size, and these keys never
 * require an ID.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends KeyParameters
{
    public final int keySizeBytes;
    
    /**
     * The constructor does no range check, so only `create` enforces the 16- or 32-byte rule.
     */
    public AesCmacPrfParameters(final int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }
    
    public static AesCmacPrfParameters create(final int n) {
        if (n == 16 || n == 32) {
            return new AesCmacPrfParameters(n);
        }
        // The message gives the size in bits, so n = 24 reports "Invalid key size 192".
        throw AesCmacPrfParameters.<RuntimeException>sneakyThrow(new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", n * 8)));
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof AesCmacPrfParameters)) {
            return false;
        }
        final AesCmacPrfParameters aesCmacPrfParameters = (AesCmacPrfParameters)o;
        return aesCmacPrfParameters.keySizeBytes == this.keySizeBytes;
    }
    
    @Override
    public final boolean hasIdRequirement() {
        return false;
    }
    
    @Override
    public int hashCode() {
        // Mixing the class into the hash keeps it apart from other parameter types that hash the
        // same int.
        return Objects.hash(new Object[] { AesCmacPrfParameters.class, this.keySizeBytes });
    }
    
    @Override
    public String toString() {
        final int keySizeBytes = this.keySizeBytes;
        // The 34 is the length of the fixed text (24 + 10 characters), so 16 yields "AesCmac PRF
        // Parameters (16-byte key)" with no regrowth.
        final StringBuilder sb = new StringBuilder(String.valueOf(keySizeBytes).length() + 34);
        sb.append("AesCmac PRF Parameters (");
        sb.append(keySizeBytes);
        sb.append("-byte key)");
        return sb.toString();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to `T` is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
