package unnamed;

/**
 * An HPKE key derivation function: HKDF over the named HMAC algorithm (e.g. "HmacSha256").
 */
public final class HkdfHpkeKdf {
    public final String macAlgorithm;
    public final int kind;

    public HkdfHpkeKdf(String macAlgorithm, int kind) {
        this.macAlgorithm = macAlgorithm;
        this.kind = kind;
    }
}
