package unnamed;

/**
 * The state of an HTML video ad while its web view loads: the response configuration it shows.
 */
public final class VideoWebViewState {
    public final AdResponseConfig config;

    public VideoWebViewState(AdResponseConfig config) {
        this.config = config;
    }
}
