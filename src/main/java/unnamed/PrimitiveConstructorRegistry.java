/*
 * Registry that copies the constructor and key-creator maps from an EcKeyFactory. It builds a
 * primitive by looking up the pair of a key's runtime class and the requested primitive class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveConstructorRegistry {
  public final HashMap constructors;

  public final HashMap keyCreators;

  public PrimitiveConstructorRegistry(EcKeyFactory builder) {
    // Both maps are copied, so later changes to the builder's maps do not reach this registry.
    this.constructors = new HashMap<>((HashMap) builder.constructors);
    this.keyCreators = new HashMap<>((HashMap) builder.keyCreators);
  }

  public final Object getPrimitive(
      Log2 key, Class primitiveClass)
      throws GeneralSecurityException {
    Class keyType = key.getClass();

    ClassPair entry = new ClassPair(keyType, primitiveClass);

    // A missing pair raises GeneralSecurityException with the pair's text in the message.
    if (!constructors.containsKey(entry)) {
      String entryString = entry.toString();
      int capacity = entryString.length() + 102;
      String message = IteratorUtils.concat(new StringBuilder(capacity), "No PrimitiveConstructor for ", entryString,
          " available, see https://developers.google.com/tink/faq/registration_errors");
      throw new GeneralSecurityException(message);
    }

    PrimitiveEntry rec = (PrimitiveEntry) constructors.get(entry);
    // The matching entry's creator builds the primitive from the key itself.
    return rec.creator.create(key);
  }

}
