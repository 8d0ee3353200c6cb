/*
 * Each instance serves one role, set by its constructor: a paywall instance holds the
 * UpgradeDialog, and a limit-dialog instance holds the DialogHost and the pro flag. Plan buttons
 * switch the team flag and reset the selected plan, and buy maps the selected plan to a store
 * product and starts the billing flow once the controller is connected.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The paywall's buttons (kind 0 close, 1 solo plan, 2 team plan, 3 buy the selected plan), and the
 * "upgrade" answer of a limit dialog, which opens the paywall.
 */
public final class UpgradeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final UpgradeDialog dialog;
    public final DialogHost host;
    public final boolean proUser;
    public final int kind;

    /**
     * Paywall form: host is null, so the dialog-button onClick does nothing.
     */
    public UpgradeClickListener(UpgradeDialog dialog, int kind) {
        this.dialog = dialog;
        this.host = null;
        this.proUser = false;
        this.kind = kind;
    }

    public UpgradeClickListener(DialogHost host, boolean proUser, int kind) {
        this.dialog = null;
        this.host = host;
        this.proUser = proUser;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface alert, int which) {
        // Only the positive button of a limit dialog with a host opens the paywall.
        if (which == DialogInterface.BUTTON_POSITIVE && this.host != null) {
            FragmentActivity activity = (FragmentActivity) this.host.activity;
            // A pro user who reached the limit is offered the team plan.
            UpgradeDialog.showIfNeeded(activity.getSupportFragmentManager(), this.proUser, false);
        }
    }

    @Override
    public final void onClick(View view) {
        UpgradeDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
            case 2:
                // Plan switches are ignored while a purchase runs, and each switch resets the
                // selection to yearly.
                if (!dialog.purchaseInFlight) {
                    dialog.isTeam = this.kind == 2;
                    dialog.selectedPlan = "yearly";
                    dialog.updateViews();
                }
                return;
            default:
                buy(dialog);
        }
    }

    public static void buy(UpgradeDialog dialog) {
        BillingFlowController controller = dialog.billing.controller;
        // Returns quietly if a purchase is running, billing is not ready, or the user already has
        // access.
        if (dialog.purchaseInFlight || controller == null || dialog.session.hasAccess()) {
            return;
        }
        String sku;
        String offerToken = null;
        // Solo picks premium_version, team lifetime picks premium_version_lifetime, and any other
        // team plan picks the subscription with its yearly or non-yearly offer token.
        if (dialog.isSoloPlan()) {
            sku = "premium_version";
        } else if ("lifetime".equals(dialog.selectedPlan)) {
            sku = "premium_version_lifetime";
        } else {
            sku = "premium_subscription";
            PremiumOfferCandidate option = dialog.getSubscriptionPrice("yearly".equals(dialog.selectedPlan));
            if (option == null) {
                return;
            }
            offerToken = option.offerDetails.getOfferToken();
        }
        com.android.billingclient.api.ProductDetails details = dialog.productDetails.get(sku);
        if (details == null) {
            return;
        }
        // The flag is set before launching, so further taps are ignored until it is reset.
        dialog.purchaseInFlight = true;
        dialog.pendingSku = sku;
        dialog.updateViews();
        // An effectively final copy, so the lambda can capture it.
        String token = offerToken;
        controller.whenConnected(() -> controller.launchFlow(details, token));
    }
}
