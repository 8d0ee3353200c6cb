/*
 * Immutable pair that ties a Class key to the PrimitiveProvider stored for it.
 */
package unnamed;

public final class EntryPair {
    public final PrimitiveProvider value;
    public final Class key;

    public EntryPair(Class key, PrimitiveProvider value) {
        this.value = value;
        this.key = key;
    }
}
