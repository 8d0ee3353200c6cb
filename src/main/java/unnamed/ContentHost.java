package unnamed;

/** Holds the ad web view that LoadContentRunnable loads content into; null until it exists. */
public class ContentHost {
    public AdWebView webView;
}
