package unnamed;

/**
 * Whether the app is in the foreground, as its ActivityStateCallbacks tell it; started once the
 * callbacks are registered.
 */
public final class ForegroundTracker implements AppForegroundTracker {
    public static final ForegroundTracker instance = new ForegroundTracker();

    public final ActivityStateCallbacks callbacks = new ActivityStateCallbacks();
    public boolean started;
    /** True in the foreground. */
    public boolean state;

    @Override
    public void onAppBackground() {
        state = false;
    }

    @Override
    public void onAppForeground() {
        state = true;
    }
}
