/*
 * Contract pairing a predicate on values with an accessor for a value.
 */
package unnamed;

public interface Filter<T> {
    boolean accepts(T value);

    Object getValue();
}
