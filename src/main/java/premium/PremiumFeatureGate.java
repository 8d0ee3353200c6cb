package premium;

import androidx.fragment.app.Fragment;

import unnamed.UpgradeDialog;

/**
 * Sends a free user who taps a premium feature of the older settings and folder screens to the
 * paywall. The code names it under two packages (premium, features); all callers point here.
 */
public class PremiumFeatureGate {
    private final Fragment fragment;

    public PremiumFeatureGate(Fragment fragment) {
        this.fragment = fragment;
    }

    public void showPremiumPrompt() {
        UpgradeDialog.show(fragment.getParentFragmentManager(), 1);
    }

    public void showUpgradePrompt() {
        UpgradeDialog.show(fragment.getParentFragmentManager(), 1);
    }
}
