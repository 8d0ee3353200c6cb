/*
 * Supplier with a shared INSTANCE that returns the SuppliedValue kept in its LazyProvider's value
 * field.
 */
package unnamed;

public final class SuppliedValueProvider implements Supplier2 {
    public static final SuppliedValueProvider INSTANCE = new SuppliedValueProvider();
    public final LazyProvider delegate = new LazyProvider(new SuppliedValue());

    @Override
    public final SuppliedValue get() {
        return (SuppliedValue) this.delegate.value;
    }
}
