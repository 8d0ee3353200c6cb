package unnamed;

import android.os.SystemClock;

import com.google.common.base.Ticker;

public abstract class MonotonicClock {
    /**
     * Default instance, chosen by probing whether {@link SystemClock#elapsedRealtimeNanos()} can be called.
     */
    public static final Ticker clock;

    static {
        // The probe runs once at class load; if the nanosecond call throws, source kind 1 with
        // elapsedRealtime is used instead.
        ElapsedClock source;
        try {
            SystemClock.elapsedRealtimeNanos();
            source = new ElapsedClock(0);
        } catch (Throwable e) {
            SystemClock.elapsedRealtime();
            source = new ElapsedClock(1);
        }
        clock = source;
    }
}
