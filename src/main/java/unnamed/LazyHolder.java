package unnamed;

/**
 * Holds a value made on first use.
 */
public final class LazyHolder {
    public volatile Object value;
}
