package unnamed;

/**
 * Gives a value.
 */
public interface Supplier2 {
    Object get();
}
