/*
 * Shows a paywall dialog that loads store product details, renders plan choices and prices, and
 * reacts to billing outcomes. onCreate settles planMode and isTeam from the arguments, a paywall
 * config, saved state and the stored session. onViewCreated binds the views, creates the
 * BillingConnection with this dialog as its ResultSink and starts a load. checkPendingProducts
 * requests each product still absent from productDetails and posts a 10-second retry. The
 * ResultSink callbacks fill or drop entries, end purchase state and call scheduleRetry, which may
 * post a 3-second follow-up. Each of these paths ends in updateViews, which rebuilds features,
 * plan rows and the purchase button from the shared fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.icu.util.TimeUnit;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.ProductDetails;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.upgrade.TabletPaywallLayout;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Implements ResultSink so the callbacks below receive product details, purchase and restore
 * outcomes; every callback returns early when rootView is null, onPurchaseSuccess through the
 * method it delegates to.
 */
public class UpgradeDialog extends BaseDialogFragment implements ResultSink {

    public LinearLayout featuresContainer;
    public LinearLayout optionsContainer;
    public TextView headlineView;
    public ImageView heroImage;
    public TextView soloButton;
    public TextView teamButton;
    public TextView statusView;
    public TextView badgeView;
    public TextView disclaimerView;
    public Button purchaseButton;
    public ProgressBar progressBar;

    /**
     * Plan key of the highlighted row, compared against the row keys "yearly", "monthly" and
     * "lifetime"; it picks which offer updateViews prices on the purchase button, and it is saved
     * under "selected".
     */
    public String selectedPlan = "yearly";
    public boolean isTeam;
    /**
     * True while a purchase is running; while set, resetState and checkPendingProducts do not
     * reload, and the plan switch, plan rows and purchase button are disabled.
     */
    public boolean purchaseInFlight;
    /**
     * Cleared in onStop and onDestroy; while it is false, checkPendingProducts makes no store
     * requests and scheduleRetry posts no follow-up.
     */
    public boolean isResumed;
    /**
     * Set while the 3-second timeoutRunnable is pending, so scheduleRetry posts at most one of
     * them; updateViews counts it as loading, and cancelRetries clears it.
     */
    public boolean retryScheduled;
    /**
     * Set by onViewCreated so that the onResume following it skips a second resetState.
     */
    public boolean skipNextResume;
    public boolean promoPrices;
    public boolean presentationLogged;
    /**
     * Paywall layout selector. Mode 1 shows the solo/team switch and also loads the one-time
     * upgrade. Mode 2 always uses the team content. Modes 3 and 4 use the coach subscription
     * content and the second analytics event, and mode 4 adds the lifetime row and the yearly
     * savings figures.
     */
    public int planMode;
    /**
     * Number of request rounds started since the last resetState; checkPendingProducts and
     * scheduleRetry stop once it reaches 3.
     */
    public int retryCount;
    /**
     * Product id of the purchase in flight; onPurchaseCleared and onPurchaseFailed compare
     * incoming keys with it to decide whether that purchase has ended.
     */
    public String pendingSku;

    public AppPreferences2 session;
    public BillingConnection billing;

    /**
     * Products requested and not yet answered; a non-empty set shows the progress bar and makes
     * scheduleRetry wait.
     */
    public final HashSet<String> pendingProducts = new HashSet<>();
    /**
     * Store details by product id; what is present decides which prices and buttons updateViews
     * can enable, and collectProducts asks only for ids not yet here.
     */
    public final HashMap<String, ProductDetails> productDetails = new HashMap<>();

    /**
     * Bound to the main looper, so delayed retries are posted to the thread that owns the views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 10 seconds after each request round; cancelRetries and scheduleRetry remove it.
     */
    public final UpgradeTask retryRunnable = new UpgradeTask(this, 0);
    /**
     * Posted 3 seconds after scheduleRetry finds products still missing with no request
     * outstanding.
     */
    public final UpgradeTask timeoutRunnable = new UpgradeTask(this, 1);

    /**
     * Adds the dialog only when the manager has not saved its state and no fragment with the tag
     * exists, so repeated calls never stack copies; mode travels as a string and is parsed in
     * onCreate.
     */
    public static void show(FragmentManager fm, int mode) {
        if (!fm.isStateSaved() &&
                fm.findFragmentByTag("upgrade_dialog") == null) {
            UpgradeDialog dialog = new UpgradeDialog();
            Bundle args = new Bundle();
            args.putString("mode", String.valueOf(mode));
            dialog.setArguments(args);
            dialog.show(fm, "upgrade_dialog");
        }
    }

    /**
     * Team users and active subscribers get mode 2 directly; everyone else gets the "configured"
     * flag so that onCreate derives the mode from the paywall config.
     */
    public static void showIfNeeded(FragmentManager fm,
                                    boolean subscriptionActive,
                                    boolean isTeam) {
        if (isTeam || subscriptionActive) {
            show(fm, 2);
        } else if (!fm.isStateSaved() &&
                fm.findFragmentByTag("upgrade_dialog") == null) {
            UpgradeDialog dialog = new UpgradeDialog();
            Bundle args = new Bundle();
            args.putBoolean("configured", true);
            dialog.setArguments(args);
            dialog.show(fm, "upgrade_dialog");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the paywall theme with style 0 before the dialog is built.
        setStyle(0, R.style.PaywallTheme);

        BaseBundle args = getArguments();
        // Without a config provider the defaults are used, so promo pricing and mode derivation
        // still have values.
        PaywallConfigProvider store = App.instance.paywallConfigProvider;
        PaywallConfig config = store == null
                ? PaywallConfig.DEFAULT
                : store.getConfig();
        promoPrices = config.promoActive;
        // Baseline mode: 2 when the "show_team" argument is set, otherwise 4; the steps below may
        // override it.
        planMode = args != null && args.getBoolean("show_team", false)
                ? 2
                : 4;

        if (args != null && args.getBoolean("configured", false)) {
            // Example: no subscription gives 1, a subscription with seatCount 0 gives 3, and any
            // other seat count gives 4.
            planMode = !config.hasSubscription
                    ? 1
                    : config.seatCount == 0
                    ? 3
                    : 4;
            // Team is preselected only on the mode-1 paywall when accountType is 1.
            isTeam = planMode == 1
                    && config.accountType == 1;
        }

        // An explicit "mode" argument, as sent by show, beats both the baseline and the derived
        // mode.
        if (args != null && args.containsKey("mode")) {
            try {
                // A value that is not an integer throws NumberFormatException, which is an
                // IllegalArgumentException, so planMode keeps its earlier value; the "ALL"
                // fallback fails the same way.
                planMode = Integer.parseInt(args.getString("mode", "ALL"));
            } catch (IllegalArgumentException ignored) {}
        }

        // After recreation the saved fields win over arguments and config, restoring what
        // onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            presentationLogged = savedInstanceState.getBoolean("presentation_logged");
            selectedPlan = savedInstanceState.getString("selected", "yearly");
            isTeam = savedInstanceState.getBoolean("team");
            promoPrices = savedInstanceState.getBoolean("promo_prices", promoPrices);
            try {
                // planMode is stored as a string, so it passes through the same parse guard.
                planMode = Integer.parseInt(
                        savedInstanceState.getString("paywall_mode", String.valueOf(planMode)));
            } catch (IllegalArgumentException ignored) {}
        }

        // Checked last, so a stored team plan forces the team paywall even over saved state.
        session = new AppPreferences2(requireContext().getSharedPreferences("user_session_prefs", Context.MODE_PRIVATE));
        if (session.hasTeamPlan()) {
            planMode = 2;
            isTeam = true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container; the fragment attaches the returned view.
        return inflater.inflate(R.layout.dialog_upgrade, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The content keeps clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            // Because onStart turns off decor fitting, this padding is what keeps content from
            // sitting under the bars; returning CONSUMED stops the insets from reaching child
            // views.
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        Toolbar toolbar = view.findViewById(R.id.upgrade_toolbar);
        // UpgradeClickListener codes 0 to 3 tell apart the toolbar navigation, the solo button,
        // the team button and the purchase button.
        toolbar.setNavigationOnClickListener(
                new UpgradeClickListener(this, 0)
        );

        featuresContainer = view.findViewById(R.id.upgrade_features);
        optionsContainer = view.findViewById(R.id.upgrade_options);
        headlineView = view.findViewById(R.id.upgrade_headline);
        ViewCompat.setAccessibilityHeading(headlineView, true);
        heroImage = view.findViewById(R.id.upgrade_hero);
        soloButton = view.findViewById(R.id.upgrade_solo_btn);
        teamButton = view.findViewById(R.id.upgrade_team_btn);
        statusView = view.findViewById(R.id.upgrade_status);
        badgeView = view.findViewById(R.id.upgrade_badge);
        disclaimerView = view.findViewById(R.id.upgrade_disclaimer);
        purchaseButton = view.findViewById(R.id.upgrade_purchase);
        progressBar = view.findViewById(R.id.upgrade_progress);

        View switchRow = view.findViewById(R.id.upgrade_plan_switch);
        // The solo/team switch is shown only in mode 1, the one mode where isSoloPlan and the team
        // layout can both occur.
        switchRow.setVisibility(planMode == 1
                ? View.VISIBLE : View.GONE);

        soloButton.setOnClickListener(new UpgradeClickListener(this, 1));
        teamButton.setOnClickListener(new UpgradeClickListener(this, 2));
        purchaseButton.setOnClickListener(new UpgradeClickListener(this, 3));

        // Passes this dialog, as ResultSink, to the connection; onDestroy unregisters its listener
        // again.
        billing = new BillingConnection(this);
        // Both flags are set before the first load: isResumed lets checkPendingProducts run now,
        // and skipNextResume keeps the following onResume from repeating resetState.
        skipNextResume = true;
        isResumed = true;
        resetState();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Window window = requireDialog().getWindow();
        if (window != null) {
            // On tablet layouts the dialog floats centred over a dimmed activity instead of
            // filling the screen.
            if (rootView instanceof TabletPaywallLayout) {
                TabletPaywallLayout shell = (TabletPaywallLayout) rootView;
                View decor = requireActivity().getWindow().getDecorView();
                // Uses the activity's decor size once it has been laid out, otherwise the display
                // size.
                int width = decor.getWidth() > 0 ? decor.getWidth() : getResources().getDisplayMetrics().widthPixels;
                int height = decor.getHeight() > 0 ? decor.getHeight() : getResources().getDisplayMetrics().heightPixels;
                // Example at density 2 with a 1200 px wide window: 760 dp is 1520 px and 1200 − 96
                // = 1104 px, so the dialog is 1104 px wide; the height caps the same way at 820 dp
                // or 64 dp short of the window.
                int dialogWidth = Math.min(toPx(760), width - toPx(48));
                int dialogMax = Math.min(toPx(820), height - toPx(64));
                shell.setMaximumHeight(dialogMax);
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                // A transparent window background lets the shell's own background and its 24 dp
                // elevation show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0.55f;
                window.setAttributes(params);
                shell.setElevation(toPx(24));
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Requests light status bar icons and draws edge to edge; the insets listener from
            // onViewCreated then supplies the padding.
            WindowInsetsControllerCompat ctrl = WindowCompat.getInsetsController(window, window.getDecorView());
            ctrl.setAppearanceLightStatusBars(false);
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }

        // Logged once per presentation: the flag survives recreation through saved state, so a
        // rotation does not log again; modes 3 and 4 use the second event name.
        if (!presentationLogged) {
            App.instance.analytics.logEvent(
                    planMode == 3 || planMode == 4
                            ? "upgrade_view2_presented"
                            : "upgrade_view_presented",
                    null);
            presentationLogged = true;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every key written here is read back in onCreate; planMode goes in as a string to match
        // that parse.
        outState.putBoolean("presentation_logged", presentationLogged);
        outState.putString("selected", selectedPlan);
        outState.putBoolean("team", isTeam);
        outState.putString("paywall_mode", String.valueOf(planMode));
        outState.putBoolean("promo_prices", promoPrices);
    }

    @Override
    public final void onResume() {
        super.onResume();
        isResumed = true;
        // Skips once, right after onViewCreated, which has already started a load.
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // On later resumes, prices reload from scratch unless a purchase is in progress.
        if (billing != null && !purchaseInFlight) {
            resetState();
        }
    }

    @Override
    public final void onStop() {
        // Stops pending timers so no request round fires while the dialog is stopped; a later
        // onResume starts again from resetState.
        isResumed = false;
        cancelRetries();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        isResumed = false;
        cancelRetries();
        // Removes the listener from the controller's list and nulls it, so billing.listener no
        // longer refers to this dialog.
        BillingConnection ctrl = billing;
        BillingFlowController bc = ctrl.controller;
        if (bc != null) {
            bc.listeners.remove(ctrl.listener);
        }
        ctrl.listener = null;

        // Clearing the caches and the purchase flag leaves no state for the destroyed dialog to
        // act on.
        productDetails.clear();
        pendingProducts.clear();
        purchaseInFlight = false;
        super.onDestroy();
    }

    public final void resetState() {
        // Ignored while purchasing, so a running purchase keeps its product details.
        if (purchaseInFlight) return;
        cancelRetries();
        productDetails.clear();
        pendingProducts.clear();
        // Zeroing the count gives the new load a full three rounds.
        retryCount = 0;
        checkPendingProducts();
    }

    // Requests store details for every product still missing, up to three attempts.
    public final void checkPendingProducts() {
        // Nothing is requested while purchasing, stopped, without a view or already entitled; the
        // views still refresh to show that state.
        if ( purchaseInFlight
                || !isResumed || rootView == null || session.hasAccess()) {
            updateViews();
            return;
        }

        // Drops any earlier timers so that only this round's retry stays pending.
        cancelRetries();
        Set<String> missing = collectProducts();
        pendingProducts.clear();
        pendingProducts.addAll(missing);

        // Stops when every detail is loaded or after the third round; clearing pendingProducts
        // lets the progress bar hide.
        if (missing.isEmpty() || retryCount >= 3) {
            pendingProducts.clear();
            updateViews();
            return;
        }

        // Example: the first call raises retryCount to 1 and posts retryRunnable for 10 s; once a
        // third round sets it to 3, both this method and scheduleRetry stop requesting.
        retryCount++;
        handler.postDelayed(retryRunnable, 10000);
        // updateViews now sees a non-empty pending set and shows progress.
        updateViews();

        for (String sku : missing) {
            // The subscription has its own controller task, which runs once the controller is
            // connected.
            if ("premium_subscription".equals(sku)) {
                BillingFlowController bc = billing.controller;
                if (bc != null) {
                    // DispatchRunnable code 6 and PurchaseTask code 1 select the controller
                    // operations; both wait for a connection through whenConnected.
                    bc.whenConnected(new DispatchRunnable(bc, 6));
                } else {
                    // With no controller the sku is reported as cleared through billing.listener;
                    // when that listener is this dialog, onPurchaseCleared drops it from
                    // pendingProducts and calls scheduleRetry.
                    ResultSink target = billing.listener;
                    if (target != null) {
                        target.onPurchaseCleared("premium_subscription");
                    }
                }
            } else {
                BillingFlowController bc = billing.controller;
                if (bc != null) {
                    // Only the two one-time products are fetched this way; any other id goes to
                    // reportError.
                    if ("premium_version".equals(sku)
                            || "premium_version_lifetime".equals(sku)) {
                        bc.whenConnected(new PurchaseTask(bc, sku, 1));
                    } else {
                        bc.reportError(sku);
                    }
                } else {
                    ResultSink target = billing.listener;
                    if (target != null) {
                        target.onPurchaseCleared(sku);
                    }
                }
            }
        }
    }

    // ── ResultSink ─────────────────────────────────────────────────
    @Override
    public final void onAccessChecked() {
        if (rootView == null) return;
        // With access there is nothing left to sell, so timers stop, pending ids are dropped and
        // updateViews shows the status line; otherwise loading goes on through scheduleRetry.
        if (session.hasAccess()) {
            cancelRetries();
            pendingProducts.clear();
            updateViews();
            return;
        }
        scheduleRetry();
    }

    @Override
    public final void onProductAcquired(ProductDetails details) {
        if (rootView == null) return;
        // Keyed by the product's own id, which also leaves the waiting set; collectProducts skips
        // it from now on.
        productDetails.put(details.getProductId(), details);
        pendingProducts.remove(details.getProductId());
        scheduleRetry();
    }

    @Override
    public final void onSubscriptionPurchased(String productId) {
        if (rootView == null) return;
        // The result ends the in-flight state first, so updateViews re-enables the controls before
        // the alert appears.
        purchaseInFlight = false;
        pendingSku = null;
        updateViews();
        // Publishes an empty result under "purchase_access_updated" on the parent fragment manager
        // so that its listeners learn access changed.
        getParentFragmentManager().setFragmentResult(
                "purchase_access_updated", new Bundle());
        // The subscription and the one-time upgrade use different success texts; both alerts pass
        // closeAfter true.
        boolean isSub = "premium_subscription".equals(productId);
        showAlert(
                isSub ? R.string.sub_success_alert_title
                        : R.string.upgrade_success_alert_title,
                isSub ? R.string.sub_success_alert_msg
                        : R.string.upgrade_success_alert_msg,
                true);
    }

    @Override
    public final void onPurchaseCleared(String key) {
        if (rootView == null) return;
        // The product is dropped from both maps, so its row shows "—" and stays disabled until it
        // is loaded again.
        pendingProducts.remove(key);
        productDetails.remove(key);
        // Only a clear for the product being bought ends the purchase.
        if (key.equals(pendingSku)) {
            purchaseInFlight = false;
            pendingSku = null;
        }
        scheduleRetry();
    }

    @Override
    public final void onPurchaseFailed(String key) {
        if (rootView == null) return;
        // A failure ends the purchase only while one is running and the key is the wildcard "*",
        // the generic "purchase" key or the pending sku. Example: key "premium_version" while
        // buying "premium_subscription" leaves the purchase running and only removes that id from
        // pendingProducts.
        boolean match = (purchaseInFlight
                && ("*".equals(key)
                || "purchase".equals(key)
                || key.equals(pendingSku)));
        if (match) {
            purchaseInFlight = false;
            pendingSku = null;
        }
        // The generic purchase failure shows the store-unavailable alert and does not schedule a
        // retry.
        if ("purchase".equals(key)) {
            updateViews();
            showAlert(
                    R.string.upgrade_fail_alert_title,
                    R.string.paywall_store_unavailable,
                    false);
        } else {
            // A wildcard failure forgets every pending request; loaded details are discarded only
            // when it also ended the purchase.
            if ("*".equals(key)) {
                pendingProducts.clear();
                if (match) productDetails.clear();
            } else {
                pendingProducts.remove(key);
                if (match) productDetails.remove(key);
            }
            scheduleRetry();
        }
    }

    @Override
    public final void onPurchaseSuccess(ProductDetails p) {
        // Handled exactly like freshly fetched details.
        onProductAcquired(p);
    }

    @Override
    public final void onRestoreResult(boolean found, boolean result) {
        if (rootView == null) return;
        purchaseInFlight = false;
        pendingSku = null;
        updateViews();
        // found false shows the can't-connect alert; otherwise result true announces access and
        // shows the restore-success alert with closeAfter true, and result false shows the
        // restore-failed alert.
        if (!found) {
            showAlert(
                    R.string.upgrade_cant_connect_alert_title,
                    R.string.paywall_store_unavailable,
                    false);
        } else if (result) {
            getParentFragmentManager().setFragmentResult(
                    "purchase_access_updated", new Bundle());
            showAlert(
                    R.string.upgrade_restore_success_alert_title,
                    R.string.upgrade_restore_success_alert_msg,
                    true);
        } else {
            showAlert(
                    R.string.upgrade_restore_failed_alert_title,
                    R.string.upgrade_restore_failed_alert_msg,
                    false);
        }
    }

    @Override
    public final void onPurchaseResult(boolean result) {
        if (rootView == null) return;
        purchaseInFlight = false;
        pendingSku = null;
        updateViews();
        // false shows the store-unavailable alert; true announces access to the parent and shows
        // the success alert with closeAfter true.
        if (!result) {
            showAlert(
                    R.string.upgrade_fail_alert_title,
                    R.string.paywall_store_unavailable,
                    false);
        } else {
            getParentFragmentManager().setFragmentResult(
                    "purchase_access_updated", new Bundle());
            showAlert(
                    R.string.upgrade_success_alert_title,
                    R.string.upgrade_success_alert_msg,
                    true);
        }
    }

    @Override
    public final void onPurchasePending() {
        if (rootView == null) return;
        // A pending purchase ends the in-flight state here; the controls re-enable and an alert
        // explains it, without announcing access.
        purchaseInFlight = false;
        pendingSku = null;
        updateViews();
        showAlert(
                R.string.upgrade_purchase_pending_alert_title,
                R.string.upgrade_purchase_pending_alert_msg,
                false);
    }

    @Override
    public final void onPurchaseReset() {
        if (rootView == null) return;
        // Clears the purchase state and lets scheduleRetry decide whether details still need
        // loading.
        purchaseInFlight = false;
        pendingSku = null;
        scheduleRetry();
    }

    // Schedules one delayed re-query while product details are still missing.
    public final void scheduleRetry() {
        if (rootView == null) return;
        // While answers are outstanding there is nothing to schedule; the 10-second round timer
        // stays as it is.
        if (!pendingProducts.isEmpty()) {
            updateViews();
            return;
        }
        // Every request has answered, so the round timer is no longer needed.
        handler.removeCallbacks(retryRunnable);
        if (!collectProducts().isEmpty() && !session.hasAccess()) {
            // Example: retryCount 2, resumed, nothing in flight and no follow-up yet:
            // retryScheduled becomes true and timeoutRunnable runs in 3 s; a second call before
            // then posts nothing more.
            if (isResumed && !purchaseInFlight && retryCount < 3 && !retryScheduled) {
                retryScheduled = true;
                handler.postDelayed(timeoutRunnable, 3000);
            }
        } else {
            // Everything is loaded or access is granted, so all timers stop and progress can hide.
            cancelRetries();
        }
        updateViews();
    }

    public final boolean isSoloPlan() {
        // Solo means the mode-1 paywall with the solo side of the switch chosen; every other
        // combination shows subscription plans.
        return planMode == 1
                && !isTeam;
    }

    public final PremiumOfferCandidate getSubscriptionPrice(boolean year) {
        // Picks an offer from the subscription's details for the yearly or monthly period; the
        // last flag is true with promo prices or a team plan, and callers treat a null result as
        // no offer.
        return PremiumOfferCandidate.selectOffer(
                productDetails.get("premium_subscription"),
                year,
                promoPrices
                        || session.hasTeamPlan());
    }

    public final void addPlanRow(String plan, int titleRes, PremiumOfferCandidate option) {
        LinearLayout row = createPlanRow(plan, getString(titleRes));
        // Without an offer the row shows a dash, and further down it is dimmed and disabled.
        String price = option == null
                ? "—"
                : option.pricingPhase.getFormattedPrice() + " "
                + getString("yearly".equals(plan)
                ? R.string.per_year
                : R.string.per_month);
        TextView priceView = createStyledText(price, 2, 12, true);
        LinearLayout priceRow = row.findViewWithTag("priceRow");
        // Zero width with weight 1 lets the price fill the rest of the price row.
        priceRow.addView(priceView, new LinearLayout.LayoutParams(0, -2, 1));

        if (option != null) {
            ProductDetails.PricingPhase selected = option.pricingPhase;
            // With the flag set, the same plan is also priced with the flag false; if that price
            // is higher in the same currency, it is shown struck through after the main price.
            boolean original = promoPrices || session.hasTeamPlan();
            if (original) {
                PremiumOfferCandidate base = PremiumOfferCandidate.selectOffer(
                        option.productDetails, "yearly".equals(plan), false);
                if (base != null) {
                    ProductDetails.PricingPhase baseSelected = base.pricingPhase;
                    // Prices in different currencies are never compared.
                    boolean sameCurrency = baseSelected.getPriceCurrencyCode().equals(selected.getPriceCurrencyCode());
                    if (sameCurrency && baseSelected.getPriceAmountMicros() > selected.getPriceAmountMicros()) {
                        SpannableStringBuilder text = new SpannableStringBuilder(priceView.getText())
                                .append("  ");
                        int start = text.length();
                        // Non-breaking spaces keep the struck-through price from being split
                        // across lines.
                        text.append(baseSelected.getFormattedPrice().replace(' ', '\u00A0'));
                        int end = text.length();
                        text.setSpan(new StrikethroughSpan(), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text.setSpan(new RelativeSizeSpan(0.75f), start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text.setSpan(new ForegroundColorSpan(requireContext().getColor(R.color.app_gray6)),
                                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceView.setText(text);
                    }
                }
            }
        }

        if (option != null) {
            ProductDetails.PricingPhase selected = option.pricingPhase;
            // Holds the price of this row's offer in micros; on the yearly row checked below, that
            // is the yearly price.
            long monthly = selected.getPriceAmountMicros();
            String currency = selected.getPriceCurrencyCode();
            // Savings and the per-month figure appear only on the yearly row of mode 4, measured
            // against the monthly offer.
            if (planMode == 4
                    && "yearly".equals(plan)) {
                PremiumOfferCandidate base = getSubscriptionPrice(false);
                if (base != null) {
                    ProductDetails.PricingPhase baseSelected = base.pricingPhase;
                    boolean sameCurrency = baseSelected.getPriceCurrencyCode().equals(currency);

                    if (sameCurrency) {
                        // Ratio of the yearly price to twelve monthly payments. Example: 59.99 per
                        // year against 9.99 per month gives 59.99 / 119.88 ≈ 0.5004, so savings
                        // rounds to 50.
                        double total = monthly / ((double) baseSelected.getPriceAmountMicros() * 12.0);
                        int savings = (int) Math.round((1.0 - total) * 100.0);
                        // Only savings strictly between 0 and 100 get a badge; a zero monthly
                        // price makes the ratio infinite, which rounds and casts to 0 and is
                        // skipped too.
                        if (savings <= 0 || savings >= 100) {
                        } else {
                            TextView savedView = createStyledText(
                                    getString(R.string.coach_pro_save_percent, savings),
                                    2,
                                    12,
                                    true);
                            savedView.setTextColor(requireContext().getColor(R.color.app_dark_green));
                            savedView.setBackgroundResource(R.drawable.rounded_rect_light_green);
                            savedView.setPadding(toPx(8), toPx(4), toPx(8), toPx(4));
                            // The savings badge goes into the header, beside the title.
                            LinearLayout header = row.findViewWithTag("header");
                            header.addView(savedView);
                        }

                        Locale locale = getResources().getConfiguration().getLocales().get(0);
                        String perMonth = "";
                        // Only a one-year billing period ("P1Y") is turned into a monthly figure.
                        if ("P1Y".equals(selected.getBillingPeriod())) {
                            try {
                                // An unknown currency code throws IllegalArgumentException, which
                                // leaves perMonth empty and skips the label.
                                Currency currencyInstance = Currency.getInstance(currency);
                                NumberFormat formatter =
                                        NumberFormat.getCurrencyInstance(locale);
                                formatter.setCurrency(currencyInstance);
                                // Pseudo-currencies report -1 fraction digits, so the count is
                                // clamped to 0.
                                int digits = Math.max(
                                        0,
                                        currencyInstance.getDefaultFractionDigits());
                                formatter.setMinimumFractionDigits(digits);
                                formatter.setMaximumFractionDigits(digits);
                                // Micros become a decimal with scale 6, then divide by 12 to 16
                                // significant digits. Example: 59,990,000 micros gives 59.990000 /
                                // 12 = 4.999166…, which formats as 5.00 with two fraction digits.
                                BigDecimal monthlyPrice = BigDecimal.valueOf(monthly, 6)
                                        .divide(BigDecimal.valueOf(12L), MathContext.DECIMAL64);
                                perMonth = formatter.format(monthlyPrice);
                            } catch (IllegalArgumentException ignored) {
                            }
                        }

                        if (!perMonth.isEmpty()) {
                            TextView monthlyView = createStyledText(
                                    getString(R.string.coach_pro_monthly_equivalent, perMonth),
                                    2,
                                    12,
                                    false);
                            // Left padding separates it from the price in the same row.
                            monthlyView.setPadding(toPx(8), 0, 0, 0);
                            monthlyView.setTextColor(requireContext().getColor(R.color.app_gray6));
                            LinearLayout priceRow2 = row.findViewWithTag("priceRow");
                            priceRow2.addView(monthlyView);
                        }
                    }
                }
            }
        }

        // Rows cannot be picked while purchasing or without an offer; only a missing offer dims
        // them.
        boolean enabled = !purchaseInFlight && option != null;
        row.setEnabled(enabled);
        row.setAlpha(option == null ? 0.55f : 1.0f);
    }

    public final void updateViews() {
        if (rootView == null) return;

        // Progress shows while purchasing, while requests are unanswered, or while the 3-second
        // follow-up is pending.
        boolean loading = purchaseInFlight
                || !pendingProducts.isEmpty()
                || retryScheduled;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);

        // Both switch buttons mirror isTeam and lock during a purchase.
        soloButton.setSelected(!isTeam);
        teamButton.setSelected(isTeam);
        soloButton.setEnabled(
                !purchaseInFlight);
        teamButton.setEnabled(
                !purchaseInFlight);

        statusView.setVisibility(View.GONE);
        // The team look applies to mode 2 and to mode 1 with the team side chosen.
        boolean team = planMode == 2
                || (planMode == 1 && isTeam);
        heroImage.setImageResource(team
                ? R.drawable.messenger
                : R.drawable.fields);
        // Hero height in dp: 160 on tablet layouts, 112 in modes 3 and 4, 140 otherwise;
        // requestLayout applies the changed params.
        heroImage.getLayoutParams().height = toPx(
                rootView instanceof TabletPaywallLayout
                        ? 160
                        : planMode == 4 || planMode == 3
                        ? 112
                        : 140);
        heroImage.requestLayout();

        headlineView.setText(isSoloPlan()
                ? R.string.coach_pro_title
                : team
                ? R.string.team_paywall_title
                : R.string.coach_pro_subtitle);

        // Feature rows are rebuilt on every call, so clearing first keeps repeated updates from
        // stacking duplicates.
        featuresContainer.removeAllViews();
        if (isSoloPlan()) {
            addFeatureRow(R.string.coach_pro_boards_title, R.string.coach_pro_boards_description);
            addFeatureRow(R.string.coach_pro_animations_title, R.string.coach_pro_animations_description);
            addFeatureRow(R.string.coach_pro_teams_title, R.string.coach_pro_teams_description);
            addFeatureRow(R.string.coach_pro_tools_objects_title, R.string.coach_pro_tools_objects_description);
            // A zero description id makes a single-line row.
            addFeatureRow(R.string.premium_feature_backups, 0);
        } else if (team) {
            addFeatureRow(R.string.team_sessions_title, R.string.team_sessions_description);
            addFeatureRow(R.string.team_messenger_title, R.string.team_messenger_description);
            addFeatureRow(R.string.team_sync_title, R.string.team_sync_description);
            // Users who already hold the team plan are not shown the pro-features row.
            if (!session.hasTeamPlan()) {
                addFeatureRow(R.string.team_pro_features_title, R.string.team_pro_features_description);
            }
        } else {
            int[] coachFeatures = {
                    R.string.coach_pro_boards_short,
                    R.string.coach_pro_animations_short,
                    R.string.coach_pro_tools_short,
                    R.string.coach_pro_sessions_short,
                    R.string.coach_pro_messenger_short,
                    R.string.coach_pro_extras_short
            };
            for (int featureRes : coachFeatures) {
                addFeatureRow(featureRes, 0);
            }
        }

        // Plan rows are also rebuilt on every call; the solo paywall leaves this container empty.
        optionsContainer.removeAllViews();
        if (!isSoloPlan()) {
            optionsContainer.setOrientation(LinearLayout.VERTICAL);
            PremiumOfferCandidate yearlyOption = getSubscriptionPrice(true);
            addPlanRow("yearly", R.string.yearly, yearlyOption);
            PremiumOfferCandidate monthlyOption = getSubscriptionPrice(false);
            addPlanRow("monthly", R.string.monthly, monthlyOption);

            // Mode 4 adds a lifetime row priced from its one-time offer, disabled and dimmed like
            // the others when no offer is loaded.
            if (planMode == 4) {
                LinearLayout lifetimeRow = createPlanRow("lifetime", getString(R.string.lifetime));
                ProductDetails lifetimePrd = productDetails.get("premium_version_lifetime");
                ProductDetails.OneTimePurchaseOfferDetails lifetimeOption = lifetimePrd == null
                        ? null : lifetimePrd.getOneTimePurchaseOfferDetails();
                LinearLayout lifetimePriceRow = lifetimeRow.findViewWithTag("priceRow");
                lifetimePriceRow.addView(createStyledText(
                        lifetimeOption == null ? "—" : lifetimeOption.getFormattedPrice(),
                        2,
                        12,
                        true));
                LinearLayout lifetimeHeader = lifetimeRow.findViewWithTag("header");
                lifetimeHeader.addView(createStyledText(
                        getString(R.string.coach_pro_no_subscription), 2, 12, false));
                boolean enabled = !purchaseInFlight && lifetimeOption != null;
                lifetimeRow.setEnabled(enabled);
                lifetimeRow.setAlpha(lifetimeOption == null ? 0.55f : 1.0f);
            }
        }

        // Defaults before the checks below: badge and terms hidden, and the button disabled at
        // half opacity; the branches below enable only what they can price.
        badgeView.setVisibility(View.GONE);
        disclaimerView.setVisibility(View.GONE);
        purchaseButton.setEnabled(false);
        purchaseButton.setAlpha(0.5f);
        // Subscription plans get the trial label; solo and lifetime get the upgrade label.
        purchaseButton.setText(!isSoloPlan() && !"lifetime".equals(selectedPlan)
                ? R.string.coach_pro_start_trial
                : R.string.coach_pro_upgrade_cta);

        // With access, the status line replaces purchasing and the method stops, leaving the
        // button disabled.
        if (session.hasAccess()) {
            statusView.setText(R.string.paywall_access_active);
            statusView.setVisibility(View.VISIBLE);
            return;
        }

        if (isSoloPlan() || "lifetime".equals(selectedPlan)) {
            // Solo sells the one-time upgrade; lifetime on the subscription paywall sells the
            // lifetime product.
            ProductDetails product = productDetails.get(isSoloPlan()
                    ? "premium_version"
                    : "premium_version_lifetime");
            ProductDetails.OneTimePurchaseOfferDetails details = product == null ? null : product.getOneTimePurchaseOfferDetails();
            if (details != null) {
                purchaseButton.setText(isSoloPlan()
                        ? getString(R.string.upgrade_buy_it_for, details.getFormattedPrice())
                        : getString(R.string.coach_pro_upgrade_cta));
                // On solo the button also stays disabled for users who already hold the team plan.
                purchaseButton.setEnabled(
                        !purchaseInFlight
                                && (!isSoloPlan() || !session.hasTeamPlan()));
                if (isSoloPlan()) {
                    badgeView.setText(R.string.coach_pro_no_subscription);
                    badgeView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Subscription path: without an offer for the selected period the button stays
            // disabled and no terms show.
            PremiumOfferCandidate option = getSubscriptionPrice("yearly".equals(selectedPlan));
            if (option != null) {
                int cycles = option.billingCycleCount;
                char billingPeriod = option.billingPeriodUnit;
                purchaseButton.setEnabled(!purchaseInFlight);
                purchaseButton.setText(R.string.coach_pro_start_trial);
                ProductDetails.PricingPhase selected = option.pricingPhase;
                String price = selected.getFormattedPrice();
                String interval = getString("yearly".equals(selectedPlan)
                        ? R.string.per_year
                        : R.string.per_month);
                // Base recurring terms; replaced below when the offer has billing cycles.
                disclaimerView.setText(getString(R.string.paywall_recurring_terms, price, interval));
                boolean hasCycles = option.hasBillingCycles();
                if (hasCycles) {
                    // A 7-day trial on yearly and a 3-day trial on monthly have dedicated strings;
                    // any other combination is built from the count and unit. Example: 14 cycles
                    // of 'D' format as "14 days" in an English locale.
                    if (billingPeriod == 'D'
                            && cycles == 7
                            && "yearly".equals(selectedPlan)) {
                        badgeView.setText(R.string.coach_pro_yearly_trial_badge);
                        disclaimerView.setText(getString(R.string.coach_pro_yearly_trial_disclaimer, price));
                    } else if (billingPeriod == 'D'
                            && cycles == 3
                            && "monthly".equals(selectedPlan)) {
                        badgeView.setText(R.string.coach_pro_monthly_trial_badge);
                        disclaimerView.setText(getString(R.string.coach_pro_monthly_trial_disclaimer, price));
                    } else {
                        // 'M' and 'Y' map to month and year; any other letter is formatted as
                        // days.
                        TimeUnit unit = billingPeriod == 'M'
                                ? MeasureUnit.MONTH
                                : billingPeriod == 'Y'
                                ? MeasureUnit.YEAR
                                : MeasureUnit.DAY;
                        String trial = MeasureFormat.getInstance(
                                        getResources().getConfiguration().getLocales().get(0),
                                        MeasureFormat.FormatWidth.WIDE)
                                .format(new Measure(cycles, unit));
                        badgeView.setText(getString(R.string.paywall_trial_badge, trial));
                        disclaimerView.setText(getString(R.string.paywall_trial_terms, trial, price, interval));
                    }
                    badgeView.setVisibility(View.VISIBLE);
                }
                disclaimerView.setVisibility(View.VISIBLE);
            }
        }
        // Opacity follows the enabled state left by the branches above.
        purchaseButton.setAlpha(purchaseButton.isEnabled() ? 1f : 0.5f);
    }

    public final void showAlert(int titleRes, int messageRes, boolean closeAfter) {
        // Success callbacks pass closeAfter true and failures false; the flag goes to the OK
        // button's AlertClickListener.
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.setTitle(titleRes);
        builder.setMessage(messageRes);
        builder.setPositiveButton(android.R.string.ok, new AlertClickListener(this, closeAfter));
        builder.show();
    }

    public final LinkedHashSet<String> collectProducts() {
        // Insertion order sets the request order in checkPendingProducts.
        LinkedHashSet<String> missing = new LinkedHashSet<>();
        // The subscription is always needed; mode 1 adds the one-time upgrade and mode 4 the
        // lifetime product. Example: mode 4 with subscription details loaded returns only
        // "premium_version_lifetime".
        missing.add("premium_subscription");
        if (planMode == 1) {
            missing.add("premium_version");
        }
        if (planMode == 4) {
            missing.add("premium_version_lifetime");
        }
        // Ids that are already loaded are dropped, so only missing ones are requested.
        missing.removeAll(productDetails.keySet());
        return missing;
    }

    public final void cancelRetries() {
        // Removes both timers and clears the flag, so updateViews stops counting a follow-up as
        // loading.
        handler.removeCallbacks(retryRunnable);
        handler.removeCallbacks(timeoutRunnable);
        retryScheduled = false;
    }

    public final LinearLayout createPlanRow(String plan, String title) {
        LinearLayout container = new LinearLayout(requireContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // The plan key is the row's tag, and PlanClickListener also receives it.
        container.setTag(plan);
        container.setPadding(toPx(16),
                toPx(rootView instanceof TabletPaywallLayout ? 12 : 8),
                toPx(16),
                toPx(rootView instanceof TabletPaywallLayout ? 12 : 8));
        container.setMinimumHeight(toPx(rootView instanceof TabletPaywallLayout ? 80 : 64));
        container.setFocusable(true);
        // The row reflects selectedPlan as of this call, so a changed selection shows only after
        // updateViews rebuilds the rows.
        container.setBackgroundResource(selectedPlan.equals(plan)
                ? R.drawable.plan_selected
                : R.drawable.plan_unselected);
        container.setSelected(selectedPlan.equals(plan));

        LinearLayout row = new LinearLayout(requireContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        // addPlanRow finds this child by its "header" tag to add badges.
        row.setTag("header");
        RadioButton radio = new RadioButton(requireContext());
        radio.setChecked(selectedPlan.equals(plan));
        // The radio only displays state; clicks and focus go to the whole row, and accessibility
        // skips it because the row itself is reported as a radio button.
        radio.setClickable(false);
        radio.setFocusable(false);
        radio.setPadding(0, 0, 0, 0);
        radio.setButtonTintList(
                ColorStateList.valueOf(requireContext().getColor(R.color.app_gray8))
        );
        radio.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        LinearLayout.LayoutParams radioLp =
                new LinearLayout.LayoutParams(toPx(32), toPx(32));
        radioLp.setMarginEnd(toPx(8));
        row.addView(radio, radioLp);
        row.addView(
                createStyledText(
                        title,
                        2,
                        14,
                        true),
                new LinearLayout.LayoutParams(
                        0,
                        -2,
                        1));
        row.setPadding(0, 0, 0, toPx(2));
        container.addView(
                row,
                new LinearLayout.LayoutParams(-1, -2));
        LinearLayout options = new LinearLayout(requireContext());
        options.setGravity(Gravity.CENTER_VERTICAL);
        // addPlanRow finds the price line by its "priceRow" tag.
        options.setTag("priceRow");
        container.addView(
                options,
                new LinearLayout.LayoutParams(-1, -2));

        LinearLayout.LayoutParams rowLp =
                new LinearLayout.LayoutParams(
                        -1,
                        -2);
        // The row adds itself to optionsContainer below, so callers must not add it again.
        rowLp.bottomMargin = toPx(rootView instanceof TabletPaywallLayout ? 10 : 6);

        optionsContainer.addView(container, rowLp);
        container.setOnClickListener(
                new PlanClickListener(20, this, plan));
        // Read out as one of a group of radio buttons.
        ViewCompat.setAccessibilityDelegate(container, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(RadioButton.class.getName());
            }
        });
        return container;
    }

    public final TextView createStyledText(String text, int unit, float size, boolean semi) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        // unit is a TypedValue unit: callers pass 2 (sp) for fixed sizes and 0 (px) for sizes
        // already read with getDimension.
        view.setTextSize(unit, size);
        view.setTextColor(requireContext().getColor(R.color.app_gray8));
        view.setTypeface(
                ResourcesCompat.getFont(
                        requireContext(),
                        semi
                                ? R.font.inter_semibold

                                : R.font.inter_regular));
        return view;
    }

    public final void addFeatureRow(int titleRes, int descRes) {
        LinearLayout row = new LinearLayout(requireContext());
        row.setGravity(Gravity.TOP);
        ImageView icon = new ImageView(requireContext());
        icon.setImageResource(
                R.drawable.check_green);
        LinearLayout.LayoutParams iconLp =
                new LinearLayout.LayoutParams(
                        toPx(20),
                        toPx(20));
        iconLp.setMarginEnd(
                toPx(12));
        iconLp.topMargin = toPx(2);
        row.addView(
                icon,
                iconLp);
        // The check icon is decorative, so accessibility services skip it.
        icon.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        LinearLayout col =
                new LinearLayout(
                        requireContext());
        col.setOrientation(
                LinearLayout.VERTICAL);
        // The title is semibold only when a description follows; a lone title stays regular.
        col.addView(
                createStyledText(
                        getString(titleRes),
                        0,
                        getResources().getDimension(R.dimen.text_size_medium),
                        descRes != 0));
        if (descRes != 0) {
            TextView desc =
                    createStyledText(
                            getString(descRes),
                            0,
                            getResources().getDimension(R.dimen.text_size_medium),
                            false);
            desc.setTextColor(
                    requireContext().getColor(R.color.app_gray6)
            );
            desc.setPadding(
                    0,
                    toPx(2),
                    0,
                    0);
            col.addView(desc);
        }
        row.addView(
                col,
                new LinearLayout.LayoutParams(
                        0,
                        -2,
                        1));
        LinearLayout.LayoutParams rowLp =
                new LinearLayout.LayoutParams(
                        -1,
                        -2);
        rowLp.bottomMargin =
                toPx(12);
        featuresContainer.addView(
                row,
                rowLp);
    }

    public final int toPx(int value) {
        // Converts dp to px and rounds. Example: density 2.75 turns 16 dp into 44 px.
        return Math.round(
                value
                        * getResources()
                        .getDisplayMetrics()
                        .density);
    }

}
