package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Counts who waits on App Check tokens (listeners and pending callbacks); refreshes are scheduled
 * on the refresher while anyone does.
 */
public final class RefreshScheduler {
    public final Context context;
    public final AppCheckManager manager;
    public final Executor executor;
    public final ScheduledExecutorService refresher;
    public volatile int activeListenerCount;

    public RefreshScheduler(Context context, AppCheckManager manager, Executor executor, ScheduledExecutorService refresher) {
        this.context = context;
        this.manager = manager;
        this.executor = executor;
        this.refresher = refresher;
    }
}
