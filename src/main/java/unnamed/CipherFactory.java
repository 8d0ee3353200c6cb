/*
 * Builds an object from a name and a security Provider, failing on an unknown algorithm or
 * padding.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {

    Object create(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
