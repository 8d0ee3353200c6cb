package unnamed;

/**
 * Holds the one instance a provider gives out.
 */
public final class LazyProvider {
    public final Object value;

    public LazyProvider(Object value) {
        this.value = value;
    }
}
