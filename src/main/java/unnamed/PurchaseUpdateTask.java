package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

public final class PurchaseUpdateTask implements Runnable {
    public final BillingFlowController billingManager;
    public final IndexedItem update;
    public final int requestId;
    public final boolean[] changedFlags;
    public final List purchases;
    public final boolean subscriberOnly;
    public final boolean trackCount;
    public final boolean[] refreshedFlags;
    public final boolean debug;
    public final int[] pendingCounts;

    public PurchaseUpdateTask(BillingFlowController billingManager, IndexedItem update, int requestId, boolean[] changedFlags, List purchases, boolean subscriberOnly, boolean trackCount, boolean[] refreshedFlags, boolean debug, int[] pendingCounts) {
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
            IndexedItem update = this.update;
            int responseCode = update.responseCode;
            boolean[] changedFlags = this.changedFlags;
            boolean[] refreshedFlags = this.refreshedFlags;
            boolean debug = this.debug;
            handled: {
                if (responseCode == 0) {
                    int currentRequestId = billingManager.requestCounter;
                    if (this.requestId != currentRequestId) {
                        // a newer request has been started; only merge the stored state
                        boolean previous = changedFlags[0];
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
                    for (PurchaseRecord purchase : (List<PurchaseRecord>) purchases) {
                        // state 4 is skipped, the rest must pass the filter
                        if (purchase.json.optInt("purchaseState", 1) != 4 && ((PurchaseFilter) purchaseContext.filter).test(purchase)) {
                            hasPremium |= purchase.getProducts().contains("premium_version");
                            hasLifetime |= purchase.getProducts().contains("premium_version_lifetime");
                            hasSubscription |= purchase.getProducts().contains("premium_subscription");
                        }
                    }
                    boolean subscriberOnly = this.subscriberOnly;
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
                    if (!subscriberOnly) {
                        if (!hasPremium && !hasLifetime) {
                            hasSubscription = false;
                        } else {
                            hasSubscription = true;
                        }
                    }
                    changedFlags[0] = previous | hasSubscription;
                    if (this.trackCount && !subscriberOnly) {
                        preferences.putInt(purchases.size(), "billing_purchases_count");
                    }
                    billingManager.updatePurchases(purchases, false);
                    billingManager.dispatch(new BillingNotification(2));
                    EventBus.getDefault().post(new PurchasesUpdatedEvent());
                } else {
                    refreshedFlags[0] = false;
                    if (!debug) {
                        Log.w("BillingManager", "Purchase refresh: " + update.debugMessage);
                    }
                }
            }
            if (--this.pendingCounts[0] == 0 && debug) {
                billingManager.dispatch(new RefreshNotification(1, refreshedFlags, changedFlags));
            }
        }
    }
}
