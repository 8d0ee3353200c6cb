package unnamed;

/**
 * The ad code's shared services: the overlay launcher, text checks, the error log and the clock.
 */
public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public final AdOverlayLauncher overlayLauncher = new AdOverlayLauncher();
    public final TextChecks textChecks = new TextChecks();
    public final AdErrorLog errorReporter = new AdErrorLog();
    public final com.google.android.gms.common.util.Clock clock = com.google.android.gms.common.util.DefaultClock.getInstance();

    private AdsRuntime() {
    }
}
