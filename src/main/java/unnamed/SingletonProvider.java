/*
 * Exposes one shared ValueStore through a LazyProvider; get returns the provider's value field
 * cast to ValueStore.
 */
package unnamed;

public final class SingletonProvider implements Supplier2 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final LazyProvider provider;

    public SingletonProvider() {
        this.provider = new LazyProvider(new ValueStore());
    }

    @Override // unnamed.Supplier2
    public final Object get() {
        return (ValueStore) this.provider.value;
    }
}
