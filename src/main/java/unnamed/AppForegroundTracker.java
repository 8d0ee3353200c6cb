package unnamed;

/** Told by ActivityLifecycleObserver when the app goes to the background or comes back. */
public interface AppForegroundTracker {
    void onAppBackground();

    void onAppForeground();
}
