/*
 * Holds a stored regular expression's pattern and options as a value. Two instances are equal when
 * both strings match, with null matching null.
 */
package unnamed;

/**
 * A regular expression of a stored document: the pattern and its options.
 */
public final class RegexData {
    public final String pattern;
    public final String options;

    public RegexData(String pattern, String options) {
        this.pattern = pattern;
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RegexData)) {
            return false;
        }
        RegexData that = (RegexData) other;
        return java.util.Objects.equals(this.pattern, that.pattern) && java.util.Objects.equals(this.options, that.options);
    }

    @Override
    public int hashCode() {
        // Combines the hash codes of the two fields, so pairs that are equal under equals, nulls
        // included, get equal codes.
        return java.util.Objects.hash(java.util.Objects.hashCode(pattern), java.util.Objects.hashCode(options));
    }
}
