package unnamed;

/** Keys of the ads code's flags, each with the value it has while unset. */
public final class AdFlags {
    /** Whether SharedUtils.logEvent passes events on; off unless set. */
    public static final BooleanFlagKey eventLoggingEnabled = new BooleanFlagKey("event_logging_enabled", Boolean.FALSE);

    private AdFlags() {
    }
}
