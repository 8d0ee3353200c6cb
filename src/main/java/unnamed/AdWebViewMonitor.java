package unnamed;

/** Watches an ad's web view: checks its window state and sends window events to the ad's page. */
public interface AdWebViewMonitor {
    void checkState();

    void sendEvent(String event, String key, String value);
}
