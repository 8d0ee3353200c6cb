package unnamed;

import java.util.regex.Pattern;

/**
 * Holds the pattern that picks an adapter's own error code out of its error message; with no
 * pattern nothing is picked.
 */
public final class ErrorCodeExtractor {
    public final Pattern pattern;

    public ErrorCodeExtractor(String regex) {
        this.pattern = regex == null || regex.isEmpty() ? null : Pattern.compile(regex);
    }
}
