/*
 * Exposes a single shared AdIdProvider as a Guava Supplier by returning the value held by its
 * LazyProvider.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class ProviderHolder implements Supplier {
   public static final ProviderHolder INSTANCE = new ProviderHolder();
   public final LazyProvider provider = new LazyProvider(new AdIdProvider());

   @Override
   public final Object get() {
      return (AdIdProvider) this.provider.value;
   }
}
