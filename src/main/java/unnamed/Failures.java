package unnamed;

/**
 * Throw helpers; none of them returns normally.
 */
public final class Failures {
    private Failures() {
    }

    public static void failNull(String message) {
        throw new NullPointerException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * The UTF-8 length, computed in a long, did not fit in an int.
     */
    public static void lengthOverflow(long length) {
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + length);
    }

    public static void raise() {
        throw new IllegalStateException();
    }
}
