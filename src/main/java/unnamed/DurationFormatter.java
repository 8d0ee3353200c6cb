package unnamed;

/**
 * Shared string helpers.
 */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    /** prefix + text + suffix, e.g. ("`", "id", '`') gives "`id`". */
    public static String surround(String prefix, String text, char suffix) {
        return prefix + text + suffix;
    }
}
