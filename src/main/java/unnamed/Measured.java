/*
 * Exposes three int values in a fixed order: first, second and third.
 */
package unnamed;

public interface Measured {
    int getFirst();

    int getSecond();

    int getThird();
}
