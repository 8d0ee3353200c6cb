/*
 * Immutable pair of a Class and an InstanceFactory, both set once at construction.
 */
package unnamed;

public final class ClassBinding {
   public final Class type;
   public final InstanceFactory factory;

   public ClassBinding(Class type, InstanceFactory factory) {
      this.type = type;
      this.factory = factory;
   }
}
