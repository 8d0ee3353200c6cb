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

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

/**
 * What's-New bottom sheet. Presents the new features (Organize, Run, Export and Formations)
 * and, for users without full premium, a Coach Pro block that is shown once an offer is available.
 */
public class WhatsNewDialogFragment extends BaseDialogFragment2 implements ResultSink {

    /** Billing state captured from the app-wide billing controller while this dialog is started. */
    public ProductDetailsHolder billingState;
    public BillingFlowController feedbackSource;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.dialog_whats_new, container, false);
    }

    @Override
    public final void onResume() {
        calledSuper = true;

        // Size the bottom sheet: fixed size on tablets, full screen otherwise, and expand it.
        Dialog dialog = dialogInstance;
        if (dialog instanceof SheetDialog) {
            SheetDialog bottomSheetDialog = (SheetDialog)dialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                SheetLayoutParams layoutParams = (SheetLayoutParams)bottomSheet.getLayoutParams();
                if (arguments().getBoolean(R.bool.isTablet)) {
                    layoutParams.width = arguments().getDimensionPixelSize(R.dimen.upgrade_dialog_width);
                    layoutParams.height = arguments().getDimensionPixelSize(R.dimen.upgrade_dialog_height);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                }
                else {
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.gravity = Gravity.BOTTOM;
                }
                bottomSheet.setLayoutParams(layoutParams);

                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.k0 = true;
                bottomSheetBehavior.N(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        context().getSharedPreferences("user_session_prefs", 0)
                .edit().putBoolean("training_whats_new_seen", true).apply();

        // Listen to billing events while started, unless the user already has full premium.
        billingState = null;
        refreshCoachProVisibility();
        SharedPreferences prefs = context().getSharedPreferences("user_session_prefs", 0);
        boolean hasFullPremium = prefs.getBoolean("user_subscriber", false) || prefs.getBoolean("user_premium_full", false);
        if (!hasFullPremium) {
            feedbackSource = App.instance.billing;
            if (feedbackSource != null) {
                ArrayList listeners = feedbackSource.listeners;
                if (!listeners.contains(this)) {
                    listeners.add(this);
                }
                feedbackSource.post(new s1(feedbackSource, 6));
            }
        }
    }

    @Override
    public final void onStop() {
        if (feedbackSource != null) {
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
        toolbar.setNavigationOnClickListener(new xy3(this, 0));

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
        formations.setVisibility(View.VISIBLE);

        v.findViewById(R.id.whats_new_try_btn).setOnClickListener(new xy3(this, 1));

        // Coach Pro link; the visibility of the Coach Pro block is set in refreshCoachProVisibility().
        v.findViewById(R.id.whats_new_coach_pro_link).setOnClickListener(new xy3(this, 2));
    }

    public final void bindFeatureRow(View root, int rowId, int iconRes, int titleRes, int descriptionRes) {
        View row = root.findViewById(rowId);
        ImageView icon = row.findViewById(R.id.whats_new_feature_icon);
        icon.setImageResource(iconRes);
        icon.setColorFilter(context().getColor(R.color.app_gray7));
        ((TextView)row.findViewById(R.id.whats_new_feature_title)).setText(titleRes);
        ((TextView)row.findViewById(R.id.whats_new_feature_description)).setText(descriptionRes);
    }

    //--------------------------------------------------------------------------------------------
    // ResultSink - billing events while started
    //--------------------------------------------------------------------------------------------

    @Override
    public final void onProductDetails(ProductDetailsHolder productDetailsHolder) {
        billingState = productDetailsHolder;
        refreshCoachProVisibility();
    }

    @Override
    public final void onBillingError(String s) {
        // Drop the product details so the Coach Pro block is hidden.
        billingState = null;
        refreshCoachProVisibility();
    }

    @Override
    public final void onPurchaseError(String s) {
        billingState = null;
        refreshCoachProVisibility();
    }

    @Override
    public final void onProductRemoved(ProductDetailsHolder productDetailsHolder) { /* not used */ }

    @Override
    public final void onPremiumChanged(boolean b) {
        refreshCoachProVisibility();
    }

    @Override
    public final void onBillingRefreshed() {
        refreshCoachProVisibility();
    }

    //--------------------------------------------------------------------------------------------
    // Helpers
    //--------------------------------------------------------------------------------------------

    public final void refreshCoachProVisibility() {
        if (rootView == null) {
            return;
        }
        Context context = context();
        boolean includeSubscriptions;
        if (!context.getSharedPreferences("user_session_prefs", 0).getBoolean("user_premium", false)) {
            PaywallConfigProvider paywallConfigProvider = App.instance.paywallConfigProvider;
            includeSubscriptions = paywallConfigProvider != null && paywallConfigProvider.getConfig().subscriptionsEnabled;
        }
        else {
            includeSubscriptions = true;
        }
        PremiumOfferCandidate monthlyOffer = PremiumOfferCandidate.selectOffer(
                billingState,
                false,
                includeSubscriptions);
        PremiumOfferCandidate yearlyOffer = PremiumOfferCandidate.selectOffer(
                billingState,
                true,
                includeSubscriptions);
        SharedPreferences prefs = context().getSharedPreferences("user_session_prefs", 0);
        boolean hasFullPremium = prefs.getBoolean("user_subscriber", false)
                || prefs.getBoolean("user_premium_full", false);

        boolean visible = !hasFullPremium
                && ((monthlyOffer != null && monthlyOffer.hasBillingCycles())
                || (yearlyOffer != null && yearlyOffer.hasBillingCycles()));
        rootView.findViewById(R.id.whats_new_coach_pro).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
