/*
 * Throttles frame-available notifications. A frame whose texture timestamp lies within the minimum
 * interval of the last accepted frame is dropped; otherwise a callback is posted to the main
 * thread. The interval comes from an ad flag in milliseconds and is converted to nanoseconds once,
 * at construction.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

public final class FrameRateLimiter {
    public final long minIntervalNanos;
    public long lastFrameTimestamp;
    public boolean firstFrame = true;

    public FrameRateLimiter() {
        BooleanFlagKey flagKey = AdFlags.minFrameIntervalMs;
        minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(((Long) AdSettings.instance.flags.get(flagKey)).longValue());
    }

    public final void onFrameAvailable(SurfaceTexture texture, FrameAvailableListener onAvailableInterface) {
        if (onAvailableInterface == null) {
            // A missing listener returns before any state changes, so it does not consume the
            // first-frame slot.
            return;
        }

        long now = texture.getTimestamp(); // nanoseconds

        if (!firstFrame) {
            long delta = now - lastFrameTimestamp;
            // abs also drops frames whose timestamp went backwards by less than the interval.
            // Example: with 33 ms (33,000,000 ns), a frame 20,000,000 ns later is dropped.
            if (Math.abs(delta) < minIntervalNanos) return;
        }

        firstFrame = false;
        lastFrameTimestamp = now;

        MainThreadExecutor.mainHandler.post(new FrameCallbackRunnable(onAvailableInterface, 3));
    }
}
