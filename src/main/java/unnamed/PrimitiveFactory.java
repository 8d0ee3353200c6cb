/*
 * Creates a primitive object from key material, reporting failure as GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object create(KeyMaterial key) throws GeneralSecurityException;
}
