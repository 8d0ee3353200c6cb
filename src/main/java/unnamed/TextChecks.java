package unnamed;

/**
 * Text checks of the ad code.
 */
public final class TextChecks {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
