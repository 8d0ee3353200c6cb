package unnamed;

/**
 * A video ad web view that failed to load; the code names the stage that failed.
 */
public final class VideoLoadError extends Exception {
    public final int code;

    public VideoLoadError(int code, String message) {
        super(message);
        this.code = code;
    }
}
