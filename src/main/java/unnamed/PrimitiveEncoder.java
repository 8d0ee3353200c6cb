/*
 * Turns SerializedKeyData into a Log2, failing with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveEncoder {
  Log2 createPrimitive(SerializedKeyData keyData) throws GeneralSecurityException;
}
