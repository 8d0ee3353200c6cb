package unnamed;

/** Gets the ad web view's configuration when it changes. */
public interface EventCallback {
    void onEvent(WebViewConfiguration configuration);
}
