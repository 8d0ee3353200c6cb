/*
 * Tracks a smoothed ratio of timestamp change to value change, clamped from zero up to 1/minFps,
 * and falls back to the upper bound when no usable previous sample exists.
 */
package unnamed;

import android.util.Range;

import com.google.common.base.Preconditions;

public final class ClampedRateTracker {
    public Range bounds = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d));
    public long lastTimestamp = -9223372036854775807L;
    public long lastValue = -9223372036854775807L;
    public double rate = ((Double) this.bounds.getUpper()).doubleValue();

    public final void update(long value, long timestamp) {

        Preconditions.checkArgument(value != -9223372036854775807L);
        Preconditions.checkArgument(timestamp != -9223372036854775807L);
        double instantaneousRate;
        // With no previous sample or an unchanged value the division would be undefined, so the
        // upper bound is used instead.
        if (!(this.lastTimestamp == -9223372036854775807L || this.lastValue == -9223372036854775807L || value == this.lastTimestamp)) {
            instantaneousRate = ((double) (timestamp - this.lastValue)) / ((double) (value - this.lastTimestamp));
        } else {
            instantaneousRate = ((Double) this.bounds.getUpper()).doubleValue();
        }
        // Exponential smoothing of the clamped rate
        this.rate = (((double) ((Double) this.bounds.clamp(Double.valueOf(instantaneousRate))).doubleValue()) * 0.2f) + (this.rate * 0.8f);
        // lastTimestamp stores value and lastValue stores timestamp, which is the pairing the
        // division above relies on.
        this.lastTimestamp = value;
        this.lastValue = timestamp;
    }

    public final void setBounds(float minFps) {

        Preconditions.checkArgument(minFps > 0.0f);
        // For minFps 10 the upper bound is 0.1, so a raw rate of 0.05 moves a rate of 0.1 to
        // 0.05*0.2 + 0.1*0.8 = 0.09.
        this.bounds = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / ((double) minFps)));
        reset();
    }

    public final void reset() {

        this.rate = ((Double) this.bounds.getUpper()).doubleValue();
        this.lastTimestamp = -9223372036854775807L;
        this.lastValue = -9223372036854775807L;
    }
}
