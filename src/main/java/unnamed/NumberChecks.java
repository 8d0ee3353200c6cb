package unnamed;

/**
 * The check a number adapter makes before writing a value when special floating-point values
 * are not allowed.
 */
public final class NumberChecks {
    private NumberChecks() {
    }

    // NaN and the infinities are not JSON numbers.
    public static void checkFinite(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }
}
