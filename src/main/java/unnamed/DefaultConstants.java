/*
 * Initializes two shared constants once at class load from bl4.c: a t88 built from its b field
 * with empty strings, and a g88 from d with false.
 */
package unnamed;

public final class DefaultConstants {
    public static final t88 DEFAULT_LOGGER;
    public static final g88 DEFAULT_FLAG;

    static {
        h16 source = bl4.c;
        f50 context = (f50) source.b;
        DEFAULT_LOGGER = new t88("", context, "");
        DEFAULT_FLAG = source.d("", false);
    }
}
