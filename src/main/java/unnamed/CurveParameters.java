/*
 * Resolves the NIST prime curves P-256, P-384 and P-521 to ECParameterSpec through the platform's
 * "EC" AlgorithmParameters. It keeps one resolved spec per curve in a static constant.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/** The NIST prime curves P-256, P-384 and P-521, as the platform's security provider defines them. */
public abstract class CurveParameters {
    /**
     * The constants are resolved when the class initializes, so an unsupported curve surfaces as
     * an initialization error on first use of the class.
     */
    public static final ECParameterSpec P256 = named("secp256r1");
    public static final ECParameterSpec P384 = named("secp384r1");
    public static final ECParameterSpec P521 = named("secp521r1");

    public static ECParameterSpec named(String curveName) {
        try {
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
            parameters.init(new ECGenParameterSpec(curveName));
            return parameters.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            // The checked GeneralSecurityException is wrapped in an unchecked exception, so
            // callers and the static initializers need no try block.
            throw new IllegalStateException("curve " + curveName + " is not available", e);
        }
    }
}
