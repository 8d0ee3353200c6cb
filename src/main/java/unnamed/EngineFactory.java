package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a crypto engine (a Cipher, Mac...) for a transformation from a provider, or the default one when provider is null. */
public interface EngineFactory {
    Object getInstance(String transformation, Provider provider) throws GeneralSecurityException;
}
