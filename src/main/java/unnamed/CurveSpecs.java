package unnamed;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/**
 * The domain parameters of the NIST curves P-256, P-384 and P-521, as the platform's EC provider
 * names them (secp256r1, secp384r1, secp521r1).
 */
public final class CurveSpecs {
    public static final ECParameterSpec FIRST_CURVE = spec("secp256r1");
    public static final ECParameterSpec SECOND_CURVE = spec("secp384r1");
    public static final ECParameterSpec THIRD_CURVE = spec("secp521r1");

    private CurveSpecs() {
    }

    private static ECParameterSpec spec(String name) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(name));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No parameters for curve " + name, e);
        }
    }
}
