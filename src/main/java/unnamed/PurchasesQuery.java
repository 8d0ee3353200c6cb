/*
 * Starts two store queries, one for subscriptions and one for one-time products, and posts each
 * answer to the controller's handler as a PurchaseUpdateTask. Both tasks get the same request id
 * and the same arrays, through which they combine their results.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

/**
 * Reads the user's subscriptions and one-time purchases from the store; PurchaseUpdateTask writes
 * the premium flags from each answer. With restore, the paywalls are told the outcome at the end.
 */
public final class PurchasesQuery implements Runnable {
    public final BillingFlowController controller;
    public final boolean restore;
    public final boolean trackCount;

    public PurchasesQuery(BillingFlowController controller, boolean restore, boolean trackCount) {
        this.controller = controller;
        this.restore = restore;
        this.trackCount = trackCount;
    }

    @Override
    public final void run() {
        BillingFlowController controller = this.controller;
        // Both callbacks get this one incremented value, and each later run gets a higher one.
        int requestId = ++controller.requestCounter;
        // One-element arrays let the two lambdas share mutable flags, since captured locals must
        // be effectively final; pending starts at 2, one for each query.
        boolean[] changed = {false};
        boolean[] refreshed = {true};
        int[] pending = {2};
        controller.client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (result, purchases) -> controller.handler.post(new PurchaseUpdateTask(controller, result, requestId, changed, purchases,
                        true, this.trackCount, refreshed, this.restore, pending)));
        controller.client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> controller.handler.post(new PurchaseUpdateTask(controller, result, requestId, changed, purchases,
                        false, this.trackCount, refreshed, this.restore, pending)));
    }
}
