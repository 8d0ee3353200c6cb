package unnamed;

/**
 * A high surrogate without its low surrogate (or a lone low one) at an index of a string.
 */
public final class BadSurrogateException extends IllegalArgumentException {
    public BadSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
