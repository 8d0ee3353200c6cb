/*
 * Picks, once at class load, a Guava Ticker over the elapsed-time clock and shares it as a static
 * constant.
 */
package unnamed;

import com.google.common.base.Ticker;

public abstract class ClockProvider {
    public static final Ticker clock;

    static {
        Object c;
        try {
            // The result is discarded because the call only tests availability; if it throws, the
            // fallback variant 1 is chosen.
            android.os.SystemClock.elapsedRealtimeNanos();
            c = new ElapsedClock(0);
        } catch (Throwable unused) {
            android.os.SystemClock.elapsedRealtime();
            c = new ElapsedClock(1);
        }

        clock = (Ticker)c;
    }
}
