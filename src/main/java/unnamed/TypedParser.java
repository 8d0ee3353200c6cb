/*
 * Reports its key and primitive classes and parses a key container into an object.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface TypedParser {
    Class getKeyClass();

    Class getPrimitiveClass();

    Object parse(KeyContainer keyContainer, HmacKdfAdapter serializationRegistry) throws GeneralSecurityException;
}
