package unnamed;

import android.os.SystemClock;

public final class ElapsedClock extends ni3 {
    public final int clockType;

    public ElapsedClock(int clockType) {
        this.clockType = clockType;
    }

    @Override
    public final long a() {
        switch (this.clockType) {
            case 0:
                return SystemClock.elapsedRealtimeNanos();
            default:
                return SystemClock.elapsedRealtime() * 1000000;
        }
    }
}
