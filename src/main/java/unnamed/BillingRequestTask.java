package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;
import java.util.function.Consumer;

/**
 * The store's answer to one product query, run on the billing controller's handler: the consumer
 * gets the product's details; a failed or empty answer is reported to the paywalls under the
 * product id.
 */
public final class BillingRequestTask implements Runnable {
    public final BillingFlowController controller;
    public final BillingResult result;
    public final String productId;
    public final QueryProductDetailsResult details;
    public final String productType;
    public final Consumer consumer;

    public BillingRequestTask(BillingFlowController controller, BillingResult result, String productId, QueryProductDetailsResult details, String productType, Consumer consumer) {
        this.controller = controller;
        this.result = result;
        this.productId = productId;
        this.details = details;
        this.productType = productType;
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        List list = details.getProductDetailsList();
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
            consumer.accept(list.get(0));
            return;
        }
        Log.w("BillingManager", "No details for " + productType + " product " + productId + ": " + result.getDebugMessage());
        controller.reportError(productId);
    }
}
