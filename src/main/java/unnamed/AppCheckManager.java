/*
 * Manages App Check tokens. The constructor builds a `TokenStore` whose preferences open lazily
 * under a name derived from the app's persistence key, plus a `RefreshScheduler`. It then starts
 * `AppCheckStartTask` on the background executor; that task completes `initTask`. `getToken`
 * chains onto `initTask`, so every token request waits for startup to finish. `addListener` keeps
 * the scheduler's listener count in step and hands the listener any cached token that is still
 * valid well into the future.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckManager implements TokenSource
{
    public final Executor backgroundExecutor;
    /**
     * Stays null until a token is stored here, and `addListener` skips delivery while it is null.
     */
    public AppCheckToken cachedToken;
    public final Executor lightweightExecutor;
    public final ArrayList listeners;
    public final WallClock clock;
    public final Executor blockingExecutor;
    public final TokenStore storage;
    public final RefreshScheduler throttler;
    public final Task initTask;
    /**
     * Counted together with `listeners` when setting the scheduler's active count.
     */
    public final ArrayList pendingCallbacks;
    
    public AppCheckManager(final FirebaseApp contextHolder2, final Provider heartbeatProvider, final Executor blockingExecutor, final Executor lightweightExecutor, final Executor backgroundExecutor, final ScheduledExecutorService scheduledExecutorService) {
        // Both inputs are checked before any list or store is created.
        Checks.checkNotNull(contextHolder2);
        Checks.checkNotNull(heartbeatProvider);
        this.listeners = new ArrayList();
        this.pendingCallbacks = new ArrayList();
        // Checked again before the scheduler is built, so a deleted holder fails before any state
        // is created (getName fails on a deleted app).
        contextHolder2.getName();
        final Context context = contextHolder2.getApplicationContext();
        final String persistenceKey = contextHolder2.getPersistenceKey();
        final TokenStore storage = new TokenStore();
        Checks.checkNotNull(context);
        // The key must be non-empty because it forms the suffix of the preferences name.
        Checks.checkNotEmpty(persistenceKey);
        // For example, persistence key "abc" gives the store name
        // "com.google.firebase.appcheck.store.abc".
        final StringBuilder builder = new StringBuilder("com.google.firebase.appcheck.store.");
        builder.append(persistenceKey);
        // `Lazy` defers opening the preferences until the store is first used.
        storage.prefs = new Lazy(new PrefsSupplier(1, context, builder.toString()));
        this.storage = storage;
        contextHolder2.getName();
        // The scheduler receives this manager as its token source and runs its work on the
        // lightweight and scheduled executors.
        this.throttler = new RefreshScheduler(context, this, lightweightExecutor, scheduledExecutorService);
        this.blockingExecutor = blockingExecutor;
        this.lightweightExecutor = lightweightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The start task gets the completion source; `initTask` resolves only when that task sets
        // it.
        backgroundExecutor.execute(new AppCheckStartTask(this, taskCompletionSource));
        this.initTask = taskCompletionSource.getTask();
        this.clock = new WallClock(12);
    }
    
    public final void addListener(final TokenListener listener) {
        this.listeners.add(listener);
        final RefreshScheduler throttler = this.throttler;
        final int size = this.listeners.size();
        // The total includes pending callbacks, so for example 1 listener plus 2 pending callbacks
        // gives a count of 3.
        final int n2 = this.pendingCallbacks.size() + size;
        final int b = throttler.activeListenerCount;
        if (b == 0 && n2 > 0) {
            throttler.activeListenerCount = n2;
        }
        else if (b > 0 && n2 == 0) {
            throttler.refresher.getClass();
        }
        // Whichever branch ran, the scheduler ends up holding the new total.
        throttler.activeListenerCount = n2;
        final AppCheckToken cachedToken = this.cachedToken;
        if (cachedToken != null) {
            // The expiry time is the receive time plus the lifetime, so a token received at
            // 1,000,000 ms with 3,600,000 ms to live expires at 4,600,000 ms.
            final long expiresAt = cachedToken.receivedAtMillis + cachedToken.expiresInMillis;
            this.clock.getClass();
            // Only hand out the cached token if it stays valid for more than five minutes.
            if (expiresAt - System.currentTimeMillis() > 300000L) {
                final AppCheckToken cachedToken2 = this.cachedToken;
                Checks.checkNotNull(cachedToken2);
                // The cached token is passed with a null error.
                listener.onTokenChanged(new InitResult((String)cachedToken2.token, null));
            }
        }
    }
    
    public final Task getToken(final boolean b) {
        // The flag is forwarded unchanged to the continuation.
        final TokenContinuation continuation = new TokenContinuation(this, b, 2);
        // Runs on the lightweight executor only after `initTask` completes, so calls made during
        // startup are queued behind it.
        return this.initTask.continueWithTask(this.lightweightExecutor, continuation);
    }
}
