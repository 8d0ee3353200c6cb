package unnamed;

/**
 * Throw helper: fails with an IllegalStateException carrying the message.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
