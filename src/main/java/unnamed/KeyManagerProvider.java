/*
 * Produces key material from a key format spec, signalling failure with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyManagerProvider {

  KeyMaterial getKeyData(KeyFormatSpec keyTemplate) throws GeneralSecurityException;
}
