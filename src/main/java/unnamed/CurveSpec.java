/*
 * Pairs a display name with the elliptic curve parameters of one NIST prime curve. The three
 * constants cover P-256, P-384 and P-521, and toString yields just the name.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class CurveSpec {

    public static final CurveSpec NIST_P256 = new CurveSpec("NIST_P256", CurveParameters.P256);
    public static final CurveSpec NIST_P384 = new CurveSpec("NIST_P384", CurveParameters.P384);
    public static final CurveSpec NIST_P521 = new CurveSpec("NIST_P521", CurveParameters.P521);
    public final String name;
    public final ECParameterSpec parameterSpec;

    public CurveSpec(String name, ECParameterSpec parameterSpec) {
        this.name = name;
        this.parameterSpec = parameterSpec;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
