package unnamed;

import android.os.SystemClock;

public abstract class MonotonicClock {
    /**
     * Default instance, chosen by probing whether {@link SystemClock#elapsedRealtimeNanos()} can be called.
     */
    public static final Clock clock;

    static {
        // The probe runs once at class load; if the nanosecond call throws, source kind 1 with
        // elapsedRealtime is used instead.
        SystemClockSource source;
        try {
            SystemClock.elapsedRealtimeNanos();
            source = new SystemClockSource(0);
        } catch (Throwable e) {
            SystemClock.elapsedRealtime();
            source = new SystemClockSource(1);
        }
        clock = source;
    }
}
