package unnamed;

/**
 * Shared message builders.
 */
public final class FloatInterpolator {
    private FloatInterpolator() {
    }

    /**
     * A builder holding first + firstValue + second + secondValue + third, for the caller to
     * finish, e.g. ("fromIndex: ", 2, ", toIndex: ", 5, ", size: ").
     */
    public static StringBuilder buildMessage(String first, int firstValue, String second, int secondValue, String third) {
        return new StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third);
    }
}
