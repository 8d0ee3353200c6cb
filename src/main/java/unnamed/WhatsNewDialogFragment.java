/*
 * Shows a bottom-sheet dialog with feature rows, plus a Coach Pro block whose visibility depends
 * on premium flags and billing offers. onViewCreated binds the rows and buttons, and each button
 * reports a choice to the host as a fragment result before dismissing. Between onStart and onStop
 * the fragment is registered as a ResultSink on the app-wide billing controller. Each billing
 * event either stores or drops product details, or simply calls refreshCoachProVisibility, which
 * rereads session preferences and the paywall config. onResume sizes and expands the sheet on
 * every resume.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

/**
 * What's-New bottom sheet. Presents the new features (Organize, Run, Export and Formations)
 * and, for users without full premium, a Coach Pro block that is shown once an offer is available.
 */
public class WhatsNewDialogFragment extends BaseDialogFragment2 implements ResultSink {

    /** Billing state captured from the app-wide billing controller while this dialog is started. */
    public ProductDetails billingState;
    /**
     * The billing controller this fragment is registered with. It is non-null only between onStart
     * and onStop, and only when the user lacks full premium and App.instance.billing is set.
     */
    public BillingFlowController feedbackSource;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToRoot is false, so the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.dialog_whats_new, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Size the bottom sheet: fixed size on tablets, full screen otherwise, and expand it.
        Dialog dialog = getDialog();
        // Only a BottomSheetDialog has the design_bottom_sheet container; any other dialog is left
        // as it is.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // The sheet is a child of the dialog's CoordinatorLayout, so its params are cast
                // to that type, and gravity applies there.
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)bottomSheet.getLayoutParams();
                if (getResources().getBoolean(R.bool.isTablet)) {
                    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.upgrade_dialog_width);
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.upgrade_dialog_height);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                }
                else {
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                bottomSheet.setLayoutParams(layoutParams);

                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // Skipping the collapsed state means a drag down moves from expanded straight to
                // hidden instead of stopping half open.
                bottomSheetBehavior.setSkipCollapsed(true);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Marks the sheet as seen as soon as it starts; mode 0 is private, and apply writes
        // asynchronously.
        requireContext().getSharedPreferences("user_session_prefs", 0)
                .edit().putBoolean("training_whats_new_seen", true).apply();

        // Listen to billing events while started, unless the user already has full premium.
        billingState = null;
        // billingState is cleared first, so the block starts with no offer until a billing event
        // brings product details.
        refreshCoachProVisibility();
        SharedPreferences prefs = requireContext().getSharedPreferences("user_session_prefs", 0);
        // Full premium means either the subscriber flag or the full-premium flag. Such users get
        // no billing listener, and refreshCoachProVisibility keeps the block hidden for them.
        boolean hasFullPremium = prefs.getBoolean("user_subscriber", false) || prefs.getBoolean("user_premium_full", false);
        if (!hasFullPremium) {
            feedbackSource = App.instance.billing;
            if (feedbackSource != null) {
                List listeners = feedbackSource.listeners;
                // The contains check avoids a duplicate entry, which would deliver every event
                // twice.
                if (!listeners.contains(this)) {
                    listeners.add(this);
                }
                feedbackSource.whenConnected(new DispatchRunnable(feedbackSource, 6));
            }
        }
    }

    @Override
    public final void onStop() {
        if (feedbackSource != null) {
            // Unregistering before super.onStop means billing events stop before the fragment
            // stops. Nulling both fields lets the next onStart begin from scratch.
            feedbackSource.listeners.remove(this);
        }
        feedbackSource = null;
        billingState = null;
        super.onStop();
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        Toolbar toolbar = v.findViewById(R.id.whats_new_toolbar);
        toolbar.setTitle(R.string.whats_new_title);
        // The navigation icon dismisses without posting any fragment result.
        toolbar.setNavigationOnClickListener(view -> dismiss());

        bindFeatureRow(v, R.id.whats_new_organize,
                R.drawable.ic_whats_new_layers,
                R.string.whats_new_organize_title,
                R.string.whats_new_organize_description);

        bindFeatureRow(v, R.id.whats_new_run,
                R.drawable.ic_training_stopwatch,
                R.string.whats_new_run_title,
                R.string.whats_new_run_description);

        bindFeatureRow(v, R.id.whats_new_export,
                R.drawable.ic_whats_new_document,
                R.string.whats_new_export_title,
                R.string.whats_new_export_description);

        View formations = v.findViewById(R.id.whats_new_formations);
        // The Formations row is only made visible here; it is not filled through bindFeatureRow
        // like the other rows.
        formations.setVisibility(View.VISIBLE);

        v.findViewById(R.id.whats_new_try_btn).setOnClickListener(view -> {
            // The host opens the training sessions (sample session) on this result.
            getParentFragmentManager().setFragmentResult("whats_new_explore_training", new Bundle());
            dismiss();
        });

        // Coach Pro link; the visibility of the Coach Pro block is set in refreshCoachProVisibility().
        v.findViewById(R.id.whats_new_coach_pro_link).setOnClickListener(view -> {
            // The host opens the paywall on this result.
            getParentFragmentManager().setFragmentResult("whats_new_explore_coach_pro", new Bundle());
            dismiss();
        });
    }

    /**
     * Fills one feature row. Each row layout must contain the shared feature icon, title and
     * description ids, or findViewById returns null and the call throws. The icon is tinted
     * app_gray7 whatever colours the drawable has.
     */
    public final void bindFeatureRow(View root, int rowId, int iconRes, int titleRes, int descriptionRes) {
        View row = root.findViewById(rowId);
        ImageView icon = row.findViewById(R.id.whats_new_feature_icon);
        icon.setImageResource(iconRes);
        icon.setColorFilter(requireContext().getColor(R.color.app_gray7));
        ((TextView)row.findViewById(R.id.whats_new_feature_title)).setText(titleRes);
        ((TextView)row.findViewById(R.id.whats_new_feature_description)).setText(descriptionRes);
    }

    //--------------------------------------------------------------------------------------------
    // ResultSink - billing events while started
    //--------------------------------------------------------------------------------------------

    @Override
    public final void onProductAcquired(ProductDetails productDetailsHolder) {
        // Keeps the latest product details so refreshCoachProVisibility can select offers from
        // them.
        billingState = productDetailsHolder;
        refreshCoachProVisibility();
    }

    @Override
    public final void onPurchaseFailed(String s) {
        // Drop the product details so the Coach Pro block is hidden.
        billingState = null;
        refreshCoachProVisibility();
    }

    @Override
    public final void onPurchaseCleared(String s) {
        // Handled like a failed purchase: the details are dropped and the block is checked again.
        billingState = null;
        refreshCoachProVisibility();
    }

    @Override
    public final void onPurchaseSuccess(ProductDetails productDetailsHolder) { /* not used */ }

    @Override
    public final void onPurchasePending() { /* not used */ }

    @Override
    public final void onPurchaseReset() { /* not used */ }

    @Override
    public final void onSubscriptionPurchased(String productId) {
        // These events change no local state; they only recheck the block against the current
        // preferences and stored details.
        refreshCoachProVisibility();
    }

    @Override
    public final void onPurchaseResult(boolean result) {
        refreshCoachProVisibility();
    }

    @Override
    public final void onRestoreResult(boolean found, boolean b) {
        refreshCoachProVisibility();
    }

    @Override
    public final void onAccessChecked() {
        refreshCoachProVisibility();
    }

    //--------------------------------------------------------------------------------------------
    // Helpers
    //--------------------------------------------------------------------------------------------

    public final void refreshCoachProVisibility() {
        // rootView comes from the base class; with no view there is nothing to show or hide, so
        // events that arrive then are ignored.
        if (rootView == null) {
            return;
        }
        Context context = requireContext();
        boolean includeSubscriptions;
        // includeSubscriptions is true when user_premium is set. Otherwise it follows the paywall
        // config's subscriptionsEnabled, and it is false when App.instance.paywallConfigProvider
        // is null.
        if (!context.getSharedPreferences("user_session_prefs", 0).getBoolean("user_premium", false)) {
            PaywallConfigProvider paywallConfigProvider = App.instance.paywallConfigProvider;
            includeSubscriptions = paywallConfigProvider != null && paywallConfigProvider.getConfig().subscriptionsEnabled;
        }
        else {
            includeSubscriptions = true;
        }
        // The same billingState is queried twice, first with the boolean flag false and then with
        // it true.
        PremiumOfferCandidate monthlyOffer = PremiumOfferCandidate.selectOffer(
                billingState,
                false,
                includeSubscriptions);
        PremiumOfferCandidate yearlyOffer = PremiumOfferCandidate.selectOffer(
                billingState,
                true,
                includeSubscriptions);
        SharedPreferences prefs = requireContext().getSharedPreferences("user_session_prefs", 0);
        boolean hasFullPremium = prefs.getBoolean("user_subscriber", false)
                || prefs.getBoolean("user_premium_full", false);

        // Example: user_subscriber true hides the block even when offers exist. Without full
        // premium, the block shows only if at least one offer is non-null and has billing cycles;
        // otherwise GONE also frees its space.
        boolean visible = !hasFullPremium
                && ((monthlyOffer != null && monthlyOffer.hasBillingCycles())
                || (yearlyOffer != null && yearlyOffer.hasBillingCycles()));
        rootView.findViewById(R.id.whats_new_coach_pro).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
