/*
 * Pairs one subscription offer with the ProductDetails it belongs to; both are set once in the
 * constructor.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

public final class ProductDetailsPair {
    public final ProductDetails.SubscriptionOfferDetails offer;
    public final ProductDetails details;

    public ProductDetailsPair(ProductDetails.SubscriptionOfferDetails offer, ProductDetails details) {
        this.offer = offer;
        this.details = details;
    }
}
