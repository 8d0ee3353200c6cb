package unnamed;

/** The web view an ad shows its content in; a WebView subclass implements it. */
public interface AdWebView {
    void loadData(String data, String mimeType, String encoding);

    void loadUrl(String url);

    /** The controller that lays out the ad in this view, or null before one is attached. */
    AdSizeController getController();
}
