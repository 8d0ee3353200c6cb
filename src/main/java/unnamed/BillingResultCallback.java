/*
 * Turns a product-details answer into one paywall notification through the controller's dispatch:
 * failure, a found product, or absence of the requested id.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** The answer to a product query: the paywalls get the details, or learn the product is not sold or the query failed. */
public final class BillingResultCallback {
    public final BillingFlowController controller;
    public final int kind;

    public BillingResultCallback(BillingFlowController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    public final void onResult(String productId, BillingResult result, List<ProductDetails> details) {
        BillingFlowController controller = this.controller;
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            controller.dispatch(sink -> sink.onPurchaseFailed(productId));
            return;
        }
        // Only a product whose id equals the requested one counts; the first match wins and ends
        // the search.
        for (ProductDetails product : details) {
            if (productId.equals(product.getProductId())) {
                controller.dispatch(sink -> sink.onProductAcquired(product));
                return;
            }
        }
        // Reached when the list is empty or holds only other ids, e.g. a query for an id the store
        // does not return.
        controller.dispatch(sink -> sink.onPurchaseCleared(productId));
    }
}
