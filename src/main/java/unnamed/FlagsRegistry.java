package unnamed;

/** The ads SDK's shared state as its flags listener reaches it: a logger of the errors it meets. */
public final class FlagsRegistry {
    public static final FlagsRegistry instance = new FlagsRegistry();
    public final Logger logger = new Logger();

    /** Writes an error, named by the site that met it, to the ads log. */
    public static final class Logger {
        public void logError(String site, Throwable error) {
            AdLog.logError(site, error);
        }
    }
}
