package unnamed;

/**
 * Starts focus tracking: the first call marks the shared state as having focus, since it is made
 * when a view already has window focus.
 */
public final class FocusTracker {
    private static boolean initialized;

    private FocusTracker() {
    }

    public static synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            FocusStates.CURRENT.update(true);
        }
    }
}
