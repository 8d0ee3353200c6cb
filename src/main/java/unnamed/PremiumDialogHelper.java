package unnamed;

/**
 * Opens the paywall from the main screen.
 */
public final class PremiumDialogHelper {
    public final BaseActivity activity;

    public PremiumDialogHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * mode is the paywall's offer, as UpgradeDialog.show takes it.
     */
    public final void show(int mode) {
        UpgradeDialog.show(activity.fragmentManager(), mode);
    }
}
