package unnamed;

/**
 * A billing answer posted to the billing manager's handler (TaskDispatcher.postResult, kind 3): on
 * that thread the paywall is told how the store answered, unless the manager was destroyed in
 * between. The item's index is the store's response code: 0 (OK) means the stored purchase state
 * was read again, any other code that the store itself failed.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final BillingFlowController controller;
    public final ResultSink sink;
    public final IndexedItem item;

    public PostRunnable(int kind, BillingFlowController controller, ResultSink sink, IndexedItem item) {
        this.kind = kind;
        this.controller = controller;
        this.sink = sink;
        this.item = item;
    }

    @Override
    public final void run() {
        if (this.controller.destroyed) {
            return;
        }
        if (this.item.index == 0) {
            this.sink.onAccessChecked();
        } else {
            this.sink.onPurchaseFailed("purchase");
        }
    }
}
