package unnamed;

import android.content.Context;

public final class PaidLifecycle extends PersistentIdLifecycle {

    public static PaidLifecycle instance;

    /**
     * Created lazily under the class lock. The context is used only by the first call.
     */
    public static final PaidLifecycle getInstance(Context context) {
        synchronized(PaidLifecycle.class) {
            PaidLifecycle current = PaidLifecycle.instance;
            if (current == null) {
                current = new PaidLifecycle(context, "paidv2_id", "paidv2_creation_time", "PaidV2LifecycleImpl");
                PaidLifecycle.instance = current;
            }

            current = PaidLifecycle.instance;
            return current;
        }
    }

    public final void checkAndClear() {
        // Uses the same class lock as getInstance. c(false) runs only while the id key is stored.
        synchronized(PaidLifecycle.class) {
            if (this.settings.preferences.contains(this.idKey)) {
                this.c(false);
            }

        }
    }

    public PaidLifecycle(Context context, String idKey, String creationTimeKey, String tag) {
        super(context, idKey, creationTimeKey, tag);
    }
}
