/*
 * Moves the upgrade dialog's selection to this row's plan and redraws the dialog through
 * updateViews.
 */
package unnamed;

import android.view.View;

/** A plan row of the paywall (yearly, monthly, lifetime): selects it. */
public final class PlanClickListener implements View.OnClickListener {
    public final int kind;
    public final UpgradeDialog dialog;
    public final String plan;

    public PlanClickListener(int kind, UpgradeDialog dialog, String plan) {
        this.kind = kind;
        this.dialog = dialog;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        UpgradeDialog dialog = this.dialog;
        // Taps do nothing while a purchase is running or when this plan is already selected, so no
        // needless redraw happens.
        if (dialog.purchaseInFlight || this.plan.equals(dialog.selectedPlan)) {
            return;
        }
        dialog.selectedPlan = this.plan;
        dialog.updateViews();
    }
}
