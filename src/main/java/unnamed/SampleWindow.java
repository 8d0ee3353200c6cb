/*
 * Holds one sampling window: fixed start, end and size times, plus a mutable last sample, last
 * time, sample count and finished flag, and its own SampleBuffer for output. EMPTY is a shared
 * instance with every time unset and zero samples.
 */
package unnamed;

public final class SampleWindow {
    // -9223372036854775807L (Long.MIN_VALUE + 1) marks an unset time.
    public static final SampleWindow EMPTY = new SampleWindow(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, 0);
    public boolean finished;
    public final SampleBuffer output;
    public final long windowEnd;
    public final long windowSize;
    public final long windowStart;
    public long lastSample;
    public long lastTime;
    public int sampleCount;

    public SampleWindow(long windowStart, long windowEnd, long windowSize, long lastSample, int sampleCount) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.windowSize = windowSize;
        this.lastSample = lastSample;
        this.sampleCount = sampleCount;
        this.output = new SampleBuffer();
        // lastTime starts unset whatever arguments are passed.
        this.lastTime = -9223372036854775807L;
    }

    public final void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public final void finish() {
        this.finished = true;
    }

    public final void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
