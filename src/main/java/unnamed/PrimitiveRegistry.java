/*
 * Maps (key class, primitive class) pairs to PrimitiveConstructor factories, and primitive classes
 * to PrimitiveWrapper objects. The current PrimitiveRegistryMap is held in an AtomicReference,
 * which getPrimitive reads without locking. Both register methods are synchronized, build a new
 * map from the current one plus the addition, and publish it with a single set. A reader therefore
 * sees either the old map or the new one.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
  public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();
  public final AtomicReference registryRef;

  public PrimitiveRegistry() {
    PrimitiveRegistryBuilder builder = new PrimitiveRegistryBuilder(21);
    PrimitiveRegistryMap registry = new PrimitiveRegistryMap(builder);
    this.registryRef = new AtomicReference(registry);
  }

  /**
   * Looks up the constructor for the runtime class of key and the requested primitive class and
   * lets its factory build the primitive; a missing pair raises GeneralSecurityException naming
   * the lookup.
   */
  public final Object getPrimitive(Primitive key, Class primitiveClass) throws GeneralSecurityException {
    PrimitiveRegistryMap registry = (PrimitiveRegistryMap) this.registryRef.get();
    PrimitiveKey lookup = new PrimitiveKey(key.getClass(), primitiveClass);
    HashMap constructors = registry.constructors;
    if (constructors.containsKey(lookup)) {
      return ((PrimitiveConstructor) constructors.get(lookup)).factory.create(key);
    } else {
      throw new GeneralSecurityException(StringConcat.of("No PrimitiveConstructor for ", lookup.toString(),
          " available, see https://developers.google.com/tink/faq/registration_errors"));
    }
  }

  /**
   * If addConstructor throws, set is never reached and the published map stays as it was.
   */
  public final synchronized void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
    AtomicReference ref = this.registryRef;
    PrimitiveRegistryMap registry = (PrimitiveRegistryMap) ref.get();
    PrimitiveRegistryBuilder builder = new PrimitiveRegistryBuilder(registry);
    builder.addConstructor(constructor);
    ref.set(new PrimitiveRegistryMap(builder));
  }

  public final synchronized void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
    AtomicReference ref = this.registryRef;
    PrimitiveRegistryMap registry = (PrimitiveRegistryMap) ref.get();
    PrimitiveRegistryBuilder builder = new PrimitiveRegistryBuilder(registry);
    HashMap wrappers = (HashMap) builder.wrappers;
    int type = wrapper.type;
    Class primitiveClass;
    // wrapper.type values 0 to 4 select a specific primitive class; any other value maps to
    // DefaultWrappedPrimitive.
    switch (type) {
      case 0:
        primitiveClass = FirstWrappedPrimitive.class;
        break;
      case 1:
        primitiveClass = SecondWrappedPrimitive.class;
        break;
      case 2:
        primitiveClass = ThirdWrappedPrimitive.class;
        break;
      case 3:
        primitiveClass = FourthWrappedPrimitive.class;
        break;
      case 4:
        primitiveClass = FifthWrappedPrimitive.class;
        break;
      default:
        primitiveClass = DefaultWrappedPrimitive.class;
    }

    if (wrappers.containsKey(primitiveClass)) {
      PrimitiveWrapper existing = (PrimitiveWrapper) wrappers.get(primitiveClass);
      // Registering again is accepted only when the two wrappers are equal in both directions;
      // otherwise it throws and the old map stays published.
      if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
        StringBuilder message = new StringBuilder();
        message.append("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type");
        message.append(primitiveClass.toString());
        throw new GeneralSecurityException(message.toString());
      }
    } else {
      wrappers.put(primitiveClass, wrapper);
    }

    ref.set(new PrimitiveRegistryMap(builder));
  }
}
