package unnamed;

/**
 * Raises an invalid-argument failure with the given message.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
