/*
 * Applies one result of a purchase query to the stored entitlement flags, then notifies listeners.
 * Several tasks can share the single-element arrays changedFlags, refreshedFlags and
 * pendingCounts, which act as mutable accumulators. Each task ORs into the changed flag, a failure
 * clears the refreshed flag, and each task decrements the pending count so the last one reports a
 * restore result. Nothing happens once the controller is released, and then the count is not
 * decremented either.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class PurchaseUpdateTask implements Runnable {
    public final BillingFlowController billingManager;
    public final BillingResult update;
    /**
     * Compared with the controller's requestCounter to detect results that belong to an older
     * request.
     */
    public final int requestId;
    public final boolean[] changedFlags;
    public final List purchases;
    public final boolean subscriberOnly;
    public final boolean trackCount;
    public final boolean[] refreshedFlags;
    public final boolean debug;
    /**
     * Shared count of tasks still outstanding; reaching zero triggers the summary.
     */
    public final int[] pendingCounts;

    public PurchaseUpdateTask(BillingFlowController billingManager, BillingResult update, int requestId, boolean[] changedFlags, List purchases, boolean subscriberOnly, boolean trackCount, boolean[] refreshedFlags, boolean debug, int[] pendingCounts) {
        this.billingManager = billingManager;
        this.update = update;
        this.requestId = requestId;
        this.changedFlags = changedFlags;
        this.purchases = purchases;
        this.subscriberOnly = subscriberOnly;
        this.trackCount = trackCount;
        this.refreshedFlags = refreshedFlags;
        this.debug = debug;
        this.pendingCounts = pendingCounts;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BillingFlowController billingManager = this.billingManager;
        AppPreferences preferences = billingManager.preferences;
        if (!billingManager.released) {
            BillingResult update = this.update;
            int responseCode = update.getResponseCode();
            boolean[] changedFlags = this.changedFlags;
            boolean[] refreshedFlags = this.refreshedFlags;
            boolean debug = this.debug;
            handled: {
                // 0 is the billing library's OK response code.
                if (responseCode == 0) {
                    int currentRequestId = billingManager.requestCounter;
                    if (this.requestId != currentRequestId) {
                        // a newer request has been started; only merge the stored state
                        boolean previous = changedFlags[0];
                        // A stale result writes no preferences and only ORs the stored premium
                        // flag into the shared flag.
                        changedFlags[0] = preferences.isPremium() | previous;
                        break handled;
                    }
                }
                if (responseCode == 0) {
                    boolean previous = changedFlags[0];
                    PurchaseContext purchaseContext = billingManager.purchaseContext;
                    AppPreferences store = (AppPreferences) purchaseContext.preferences;
                    List purchases = this.purchases;
                    boolean hasPremium = false;
                    boolean hasSubscription = false;
                    boolean hasLifetime = false;
                    // With one purchased premium_version and one pending premium_subscription,
                    // only hasPremium becomes true.
                    for (Purchase purchase : (List<Purchase>) purchases) {
                        // pending purchases are skipped, the rest must pass the filter
                        if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING && ((PurchaseFilter) purchaseContext.filter).test(purchase)) {
                            hasPremium |= purchase.getProducts().contains("premium_version");
                            hasLifetime |= purchase.getProducts().contains("premium_version_lifetime");
                            hasSubscription |= purchase.getProducts().contains("premium_subscription");
                        }
                    }
                    boolean subscriberOnly = this.subscriberOnly;
                    // Subscriber mode stores only the subscription flag. Otherwise user_premium is
                    // set when found but never cleared here, while user_premium_full always
                    // mirrors the lifetime result.
                    if (subscriberOnly) {
                        SharedPreferences.Editor editor = store.prefs.edit();
                        editor.putBoolean("user_subscriber", hasSubscription);
                        editor.apply();
                    } else {
                        if (hasPremium) {
                            SharedPreferences.Editor editor = store.prefs.edit();
                            editor.putBoolean("user_premium", true);
                            editor.apply();
                        }
                        store.prefs.edit().putBoolean("user_premium_full", hasLifetime).apply();
                    }
                    // Outside subscriber mode, the reported change reflects owning premium or
                    // lifetime, so the subscription product itself is ignored there.
                    if (!subscriberOnly) {
                        if (!hasPremium && !hasLifetime) {
                            hasSubscription = false;
                        } else {
                            hasSubscription = true;
                        }
                    }
                    changedFlags[0] = previous | hasSubscription;
                    if (this.trackCount && !subscriberOnly) {
                        // Counts every purchase in the list, including pending and filtered ones.
                        // It writes to the controller's preferences rather than the purchase
                        // context's.
                        preferences.prefs.edit().putInt("billing_purchases_count", purchases.size()).apply();
                    }
                    billingManager.updatePurchases(purchases, false);
                    billingManager.dispatch(ResultSink::onAccessChecked);
                    EventBus.getDefault().post(new AppUpgradedEvent());
                } else {
                    // A failed query marks the shared refresh as unsuccessful; the warning is
                    // logged only outside debug mode.
                    refreshedFlags[0] = false;
                    if (!debug) {
                        Log.w("BillingManager", "Purchase refresh: " + update.getDebugMessage());
                    }
                }
            }
            // Runs for stale, successful and failed results alike. With two tasks sharing {2}, the
            // second brings the count to 0 and, in debug mode, reports both shared flags.
            if (--this.pendingCounts[0] == 0 && debug) {
                billingManager.dispatch(sink -> sink.onRestoreResult(refreshedFlags[0], changedFlags[0]));
            }
        }
    }
}
