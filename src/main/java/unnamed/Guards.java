/*
 * Static checks that throw IllegalArgumentException on a bad argument and otherwise return
 * quietly.
 */
package unnamed;

/**
 * Argument guards of the sign-in and storage code.
 */
public final class Guards {
    private Guards() {
    }

    /**
     * Returns its argument, so a check can wrap an assignment; null and zero-length strings both
     * throw.
     */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void require(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
