package unnamed;

import com.android.billingclient.api.Purchase;

/** A purchase counts when it is paid (not pending) and made for this app. */
public final class PurchaseFilter {
    public final String packageName;

    public PurchaseFilter(String packageName) {
        this.packageName = packageName;
    }

    public final boolean test(Purchase purchase) {
        return purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && (purchase.getPackageName() == null || purchase.getPackageName().isEmpty() || this.packageName.equals(purchase.getPackageName()));
    }
}
