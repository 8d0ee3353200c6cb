/*
 * Keeps one process-wide PersistentIdLifecycle, created on the first getInstance call and bound to
 * the paidv2_id and paidv2_creation_time keys. Creation and checkAndClear share the class lock, so
 * they never run at the same time.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class PaidLifecycle extends PersistentIdLifecycle {

    public static PaidLifecycle instance;

    public static final PaidLifecycle getInstance(Context context) {
        synchronized(PaidLifecycle.class) {
            PaidLifecycle current = PaidLifecycle.instance;
            if (current == null) {
                // The first caller's context is the one kept; contexts passed on later calls are
                // ignored.
                current = new PaidLifecycle(context, "paidv2_id", "paidv2_creation_time", "PaidV2LifecycleImpl");
                PaidLifecycle.instance = current;
            }

            current = PaidLifecycle.instance;
            return current;
        }
    }

    public final void checkAndClear() throws IOException {
        // Uses the same class lock as getInstance. clearStored(false) runs only while the id key is stored.
        synchronized(PaidLifecycle.class) {
            if (this.store.preferences.contains(this.idKey)) {
                this.clearStored(false);
            }

        }
    }

    public PaidLifecycle(Context context, String idKey, String creationTimeKey, String tag) {
        super(context, idKey, creationTimeKey, tag);
    }
}
