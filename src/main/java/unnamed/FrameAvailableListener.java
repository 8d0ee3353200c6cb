package unnamed;

/**
 * Told, on the main thread, that a video frame has reached the texture (at most once per
 * FrameRateLimiter interval).
 */
public interface FrameAvailableListener {
    void onFrameAvailable();
}
