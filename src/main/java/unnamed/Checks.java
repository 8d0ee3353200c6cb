/*
 * Static precondition helpers: each checks one condition and throws on failure. Bad arguments give
 * IllegalArgumentException and nulls give NullPointerException. fail and unsupported throw
 * unconditionally, IllegalStateException and UnsupportedOperationException. The value-returning
 * checks give back their input so they can be used inline.
 */
package unnamed;

/**
 * Precondition checks; each throws when its condition does not hold.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The message is format with value in place of its %s.
     */
    public static void checkArgumentFormat(Object value, String format, boolean condition) {
        if (!condition) {
            // The string is only formatted on failure, so passing checks cost no formatting.
            throw new IllegalArgumentException(String.format(format, value));
        }
    }

    public static void checkNonNegative(int value, String name) {
        // Zero passes and only values below zero throw; for example -1 with name "size" gives
        // "size cannot be negative but was: -1".
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    public static String checkNotEmpty(String value) {
        // Both null and "" fail; a whitespace-only string such as " " passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static Object notNull(Object value) {
        return checkNotNull(value);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
