package unnamed;

/**
 * Starts a StringBuilder with text, a number and more text, for log lines.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder concat(String first, int value, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(value);
        builder.append(second);
        return builder;
    }
}
