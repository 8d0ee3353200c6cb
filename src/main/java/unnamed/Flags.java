/*
 * Declares two preconnect flags, each defaulting to Boolean.FALSE, for reading through
 * Flag.read().
 */
package unnamed;

/**
 * Flags of the preconnect path.
 */
public final class Flags {
    public static final Flag REPORT_PRECONNECT = new Flag("gads:preconnect:report", Boolean.FALSE);
    public static final Flag LOG_PRECONNECT_ERRORS = new Flag("gads:preconnect:log_errors", Boolean.FALSE);

    private Flags() {
    }
}
