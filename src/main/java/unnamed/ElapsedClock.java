/*
 * Guava Ticker over Android's time-since-boot clock, which keeps counting through deep sleep.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.base.Ticker;

public final class ElapsedClock extends Ticker {
    public final int clockType;

    public ElapsedClock(int clockType) {
        this.clockType = clockType;
    }

    @Override
    public final long read() {
        switch (this.clockType) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            // Any type but 0 uses the millisecond clock scaled to nanoseconds, so 1500 ms reads as
            // 1,500,000,000 with only millisecond precision.
            default:
                return SystemClock.elapsedRealtime() * 1000000;
        }
    }
}
