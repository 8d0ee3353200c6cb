package unnamed;

/**
 * The value SingletonProvider gives out.
 */
public final class ValueStore {
}
