package unnamed;

/**
 * Loads JavaScript engines: its lock, the load state (0 loading, 1 failed, 2 ready) and the
 * tracker that failure traces go to (null when none).
 */
public final class JsEngineManager {
    public final Object lock = new Object();
    public int state;
    public EventTracker tracker;
}
