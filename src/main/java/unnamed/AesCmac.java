/*
 * Builds an AesCmac after checking that the given provider offers the "AESCMAC" Mac algorithm. If
 * ej5.G(1) is false, or the algorithm lookup throws, it reports a security failure through
 * MultiTaskHandler and returns null.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac {
    public static AesCmac create(CmacConfig cmacConfig, Provider provider) {
        AesCmac aesCmac = new AesCmac();
        if (ej5.G(1)) {
            try {
                // The Mac created here is discarded, so this lookup only confirms that the
                // provider can supply the algorithm.
                Mac.getInstance("AESCMAC", provider);
            } catch (NoSuchAlgorithmException e) {
                MultiTaskHandler.throwSecurityFailure("AES-CMAC not available.", e);
                return null;
            }
        } else {
            MultiTaskHandler.throwSecurityMessage("Cannot use AES-CMAC in FIPS-mode.");
            return null;
        }
        cmacConfig.J.b();
        new SecretKeySpec(((gp7) cmacConfig.I.b).b(), "AES");
        return aesCmac;
    }
}
