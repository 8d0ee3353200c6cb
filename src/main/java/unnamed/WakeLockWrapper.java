package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * The partial wake lock held while a wakeful service intent is handled. With counting enabled,
 * each acquire needs its own release.
 */
public final class WakeLockWrapper {
    public final Object lock = new Object();
    public boolean countingEnabled;
    private final PowerManager.WakeLock wakeLock;

    public WakeLockWrapper(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
    }

    public final void acquire() {
        synchronized (this.lock) {
            this.wakeLock.setReferenceCounted(this.countingEnabled);
            // A wakeful intent holds the lock at most one minute.
            this.wakeLock.acquire(60000L);
        }
    }

    public final void release() {
        synchronized (this.lock) {
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }
}
