package unnamed;

/**
 * The ad code's shared services: the overlay launcher, text checks and the error log.
 */
public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public final AdOverlayLauncher overlayLauncher = new AdOverlayLauncher();
    public final TextChecks textChecks = new TextChecks();
    public final AdErrorLog errorReporter = new AdErrorLog();

    private AdsRuntime() {
    }
}
