/*
 * Starts one asynchronous store query for the premium_version one-time product when an instance is
 * made, and stores that product's formatted price once the answer arrives. Until then, or when the
 * app has no billing client, getLocalizedPrice returns the initial empty value.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ralsarex.coachboard.app.App;

import java.util.Collections;

/**
 * The older premium dialog's source of the premium version's price: it asks the store (App.billing)
 * for the one-time product's details and keeps its localized price; empty until the store answers
 * with the product.
 */
public class EntitlementManager {
    private String localizedPrice = "";

    public EntitlementManager() {
        if (App.getInstance() != null && App.getInstance().billing != null) {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("premium_version").setProductType(BillingClient.ProductType.INAPP).build()))
                    .build();
            // The callback may run after the constructor has returned, so a caller can see the
            // price change after it first asked.
            App.getInstance().billing.client.queryProductDetailsAsync(params, (result, details) ->
                    onProducts("premium_version", result, details.getProductDetailsList()));
        }
    }

    private void onProducts(String productId, com.android.billingclient.api.BillingResult result, java.util.List<ProductDetails> details) {
        // A failed query or a missing list leaves the price as it was.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null) {
            return;
        }
        for (ProductDetails product : details) {
            ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
            // Only entries with the requested id and a one-time offer count; if several match, the
            // last one's price is kept.
            if (productId.equals(product.getProductId()) && offer != null) {
                localizedPrice = offer.getFormattedPrice();
            }
        }
    }

    public String getLocalizedPrice() {
        return localizedPrice;
    }
}
