/*
 * Provides one process-wide PersistentIdLifecycle set up with fixed key and class-name strings,
 * created lazily on the first request.
 */
package unnamed;

import android.content.Context;

public final class PaidV1Lifecycle extends PersistentIdLifecycle {
    public static PaidV1Lifecycle instance;

    /**
     * Creation and read both happen under the class lock, so concurrent first calls share one
     * instance; the context given on later calls is ignored.
     */
    public static final PaidV1Lifecycle getInstance(Context context) {
        PaidV1Lifecycle result;
        synchronized (PaidV1Lifecycle.class) {
            if (instance == null) {
                instance = new PaidV1Lifecycle(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
            }
            result = instance;
        }
        return result;
    }

    public PaidV1Lifecycle(Context context, String androidIdKey, String timestampKey, String className) {
        super(context, androidIdKey, timestampKey, className);
    }

}
