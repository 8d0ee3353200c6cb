package unnamed;

/** The paywall's timers: both ask the store again for the products still missing (kind 0 after 10 s, kind 1 after 3 s). */
public final class UpgradeTask implements Runnable {
    public final UpgradeDialog dialog;
    public final int kind;

    public UpgradeTask(UpgradeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        UpgradeDialog dialog = this.dialog;
        if (this.kind == 1) {
            dialog.retryScheduled = false;
        } else {
            // The replies of this pass did not all come: they are given up.
            dialog.pendingProducts.clear();
        }
        dialog.checkPendingProducts();
    }
}
