package unnamed;

/**
 * Tink's EllipticCurveType proto enum, as EllipticCurveKeyParams and EciesKeyTemplate use it: each
 * curve with its proto number (the numbers EllipticCurveKeyParams.getCurve maps), UNRECOGNIZED for
 * any other number.
 */
public enum CurveType {
    UNKNOWN_CURVE(0),
    NIST_P256(2),
    NIST_P384(3),
    NIST_P521(4),
    CURVE25519(5),
    UNRECOGNIZED(-1);

    public final int number;

    CurveType(int number) {
        this.number = number;
    }
}
