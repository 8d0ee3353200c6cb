/*
 * Manages one billing client for the app: calls that need the service go through whenConnected,
 * which queues them until the connection setup answers and then runs them in order. Purchase
 * updates from the store are sorted by response code and state, trigger a purchases re-query, and
 * are turned into notifications for the registered paywall listeners. updatePurchases records
 * summary flags in the preferences and acknowledges paid purchases. Every notification reaches
 * listeners through dispatch, which posts to the main-thread handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The app's billing manager (App.billing): one connection to the Play billing service (here the
 * PlayBillingStandIn, which has no purchases), queries of products and purchases, the purchase
 * flow, and the paywalls listening for the answers. Purchase refreshes write the premium flags of
 * the session preferences (PurchaseUpdateTask).
 */
public final class BillingFlowController implements PurchasesUpdatedListener, BillingClientStateListener {
    public final Activity activity;
    public final AppPreferences preferences;
    public final PurchaseContext purchaseContext;
    public final BillingClient client;
    /**
     * All listener notifications and product-query answers are posted here, so paywalls are called
     * on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write so dispatch can iterate while paywalls join or leave through other calls.
     */
    public final CopyOnWriteArrayList<ResultSink> listeners = new CopyOnWriteArrayList<>();
    /**
     * Actions waiting for the connection; emptied by onBillingSetupFinished.
     */
    public final ArrayList<Runnable> pendingQueries = new ArrayList<>();
    public boolean connected;
    public boolean connecting;
    public boolean released;
    public boolean destroyed;
    public int requestCounter;

    /**
     * No connection is opened here; the first whenConnected call starts it.
     */
    public BillingFlowController(Activity activity, AppPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
        this.purchaseContext = new PurchaseContext(preferences, new PurchaseFilter(activity.getPackageName()));
        this.client = new PlayBillingStandIn(this);
    }

    /** Runs the action once connected, connecting first when needed. */
    public final void whenConnected(Runnable action) {
        // After destroy, actions are dropped without running.
        if (this.destroyed) {
            return;
        }
        if (this.connected) {
            action.run();
            return;
        }
        this.pendingQueries.add(action);
        // The connecting flag makes several calls made before setup answers share one
        // startConnection: three queued queries give one connection attempt and run in queue order
        // once it succeeds.
        if (!this.connecting) {
            this.connecting = true;
            this.client.startConnection(this);
        }
    }

    public final void enqueue(Runnable query) {
        whenConnected(query);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        this.connecting = false;
        // The queue is copied and cleared before anything runs, so a failed setup discards the
        // waiting actions; connected stays false and the next whenConnected starts a fresh
        // attempt.
        ArrayList<Runnable> queued = new ArrayList<>(this.pendingQueries);
        this.pendingQueries.clear();
        // Shown on the debug info screen.
        this.preferences.prefs.edit().putBoolean("billing_sdk_initialization", result.getResponseCode() == BillingClient.BillingResponseCode.OK).apply();
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.connected = true;
            for (Runnable action : queued) {
                action.run();
            }
        } else {
            Log.w("BillingManager", "Billing setup failed: " + result.getDebugMessage());
            // A setup failure is reported under the key "*" rather than a product id.
            dispatch(sink -> sink.onPurchaseFailed("*"));
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.handler.post(new DispatchRunnable(new OwnerHolder(this), 7));
    }

    /** Asks the store for one product's details; the callback is told on the main thread. */
    public final void queryProduct(String productId, String productType, BillingResultCallback callback) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(productType).build()))
                .build();
        // The answer is posted to the main thread before the callback sees it.
        this.client.queryProductDetailsAsync(params, (result, details) ->
                this.handler.post(() -> callback.onResult(productId, result, details.getProductDetailsList())));
    }

    /** Starts the store's purchase of the product (with the subscription offer's token, if any). */
    public final void launchFlow(ProductDetails details, String offerToken) {
        BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // A null token leaves the offer unset, as for one-time products.
        if (offerToken != null) {
            product.setOfferToken(offerToken);
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product.build()))
                .build();
        BillingResult result = this.client.launchBillingFlow(this.activity, params);
        // Only a failure to start is logged; the outcome of the purchase arrives later through
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w("BillingManager", "Purchase not started: " + result.getDebugMessage());
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        // An OK code with a null list matches none of the branches but the last, so it is logged
        // and reported as a failed purchase.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            boolean pending = false;
            for (Purchase purchase : purchases) {
                // One pending purchase anywhere in the list is enough to tell the paywalls once.
                pending |= purchase.getPurchaseState() == Purchase.PurchaseState.PENDING;
            }
            if (pending) {
                dispatch(ResultSink::onPurchasePending);
            }
            // The stored flags are rewritten from the store's answer, then the paywall is told.
            enqueue(new PurchasesQuery(this, false, true));
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // A purchase listing no products gets "" and so takes the one-time branch;
                    // each purchased item sends its own notification, so two purchases give two
                    // calls.
                    String product = purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0);
                    if ("premium_subscription".equals(product)) {
                        dispatch(sink -> sink.onSubscriptionPurchased(product));
                    } else {
                        dispatch(sink -> sink.onPurchaseResult(true));
                    }
                }
            }
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            dispatch(ResultSink::onPurchaseReset);
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned answer triggers a re-query instead of a failure.
            enqueue(new PurchasesQuery(this, true, true));
        } else {
            Log.w("BillingManager", "Purchase failed: " + result.getDebugMessage());
            dispatch(sink -> sink.onPurchaseFailed("purchase"));
        }
    }

    /** Acknowledges the paid purchases the store has not seen acknowledged yet. */
    public final void updatePurchases(List purchases, boolean notify) {
        boolean completed = false;
        boolean pending = false;
        boolean unspecified = false;
        // Each flag is true when any purchase has that state; an empty list stores all three as
        // false.
        for (Object item : purchases) {
            int state = ((Purchase) item).getPurchaseState();
            completed |= state == Purchase.PurchaseState.PURCHASED;
            pending |= state == Purchase.PurchaseState.PENDING;
            unspecified |= state == Purchase.PurchaseState.UNSPECIFIED_STATE;
        }
        // Shown on the debug info screen.
        this.preferences.prefs.edit().putBoolean("billing_completed_purchases", completed)
                .putBoolean("billing_pending_purchases", pending)
                .putBoolean("billing_unspecified_state_purchases", unspecified).apply();
        for (Object item : purchases) {
            Purchase purchase = (Purchase) item;
            // Pending and already-acknowledged purchases are skipped; a failed acknowledgement is
            // only logged and not retried here.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                this.client.acknowledgePurchase(params, result -> {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.w("BillingManager", "Acknowledge failed: " + result.getDebugMessage());
                    }
                });
            }
        }
        // Paywalls hear onAccessChecked only when the caller asks, after the flags are stored and
        // the acknowledgements started.
        if (notify) {
            dispatch(ResultSink::onAccessChecked);
        }
    }

    /** A product key that cannot be queried is reported as failed under its own name. */
    public final void reportError(String key) {
        dispatch(sink -> sink.onPurchaseFailed(key));
    }

    /** Tells every listening paywall, on the main thread. */
    public final void dispatch(Consumer<ResultSink> notification) {
        // One runnable is posted per notification; the listener list is read when it runs, so a
        // paywall added in between also gets it.
        this.handler.post(() -> {
            for (ResultSink sink : this.listeners) {
                notification.accept(sink);
            }
        });
    }
}
