package unnamed;

/**
 * The HPKE KEM over one NIST prime curve, with the HKDF of the matching hash size.
 */
public final class NistCurvesHpkeKem implements HpkeKem {
    public final NistCurve curve;
    public final HkdfHpkeKdf kdf;

    public NistCurvesHpkeKem(NistCurve curve, HkdfHpkeKdf kdf) {
        this.curve = curve;
        this.kdf = kdf;
    }

    /** P-256 uses HKDF-SHA256, P-384 HKDF-SHA384 and P-521 HKDF-SHA512. */
    public static NistCurvesHpkeKem forCurve(NistCurve curve) {
        switch (curve) {
            case NIST_P256:
                return new NistCurvesHpkeKem(curve, new HkdfHpkeKdf("HmacSha256", 8));
            case NIST_P384:
                return new NistCurvesHpkeKem(curve, new HkdfHpkeKdf("HmacSha384", 8));
            default:
                return new NistCurvesHpkeKem(curve, new HkdfHpkeKdf("HmacSha512", 8));
        }
    }
}
