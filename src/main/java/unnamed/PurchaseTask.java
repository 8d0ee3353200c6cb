package unnamed;

/** Kind 1 asks the store for a one-time product's details; any other kind buys it (details must have arrived). */
public final class PurchaseTask implements Runnable {
    public final BillingFlowController controller;
    public final String productId;
    public final int kind;
    public com.android.billingclient.api.ProductDetails details;

    public PurchaseTask(BillingFlowController controller, String productId, int kind) {
        this.controller = controller;
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1 || this.details == null) {
            this.controller.queryProduct(this.productId, "inapp", new BillingResultCallback(this.controller, 1));
        } else {
            this.controller.launchFlow(this.details, null);
        }
    }
}
