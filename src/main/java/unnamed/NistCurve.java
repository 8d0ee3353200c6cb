package unnamed;

/**
 * The NIST prime curves BoardShareCodec.getCurveSpec gives parameters for, in that order.
 */
public enum NistCurve {
    NIST_P256,
    NIST_P384,
    NIST_P521
}
