package unnamed;

import com.android.billingclient.api.ProductDetails;

/** What the paywall is told by the billing manager. */
public interface ResultSink {
    /** The stored purchase state was refreshed. */
    void onAccessChecked();

    /** The store's details of a product arrived. */
    void onProductAcquired(ProductDetails details);

    /** A subscription was bought. */
    void onSubscriptionPurchased(String productId);

    /** The product key has no details (not sold, or not found). */
    void onPurchaseCleared(String key);

    /** A query or purchase failed: "*" any in-flight purchase, "purchase" the store itself, or a product key. */
    void onPurchaseFailed(String key);

    void onPurchaseSuccess(ProductDetails details);

    /** A restore ended: found tells whether the store answered, result whether a purchase was found. */
    void onRestoreResult(boolean found, boolean result);

    /** A one-time purchase ended. */
    void onPurchaseResult(boolean result);

    void onPurchasePending();

    void onPurchaseReset();
}
