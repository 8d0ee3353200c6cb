/*
 * Full-screen dialog fragment for training sessions that builds its view in code: a toolbar, a
 * progress bar, a weighted content area and a bottom spacer sized from the system-bar insets.
 * Screen state lives in TrainingSessionsViewModel, and fragment results plus the model's counter
 * are wired to TrainingSessionsAdapter callbacks. On screen index 3 it shows a one-time tooltip on
 * the toolbar's export action: scheduleExportTip posts showExportTip and adds a layout listener,
 * the show is delayed on the anchor, and dismissTooltip cancels all of it on pause, view
 * destruction and export. A preference flag marks the tip as seen.
 */
package unnamed;

import android.graphics.Color;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;


public final class TrainingSessionFragment extends BaseDialogFragment {
   public TrainingSessionsViewModel viewModel;
   public Toolbar toolbar;
   public LinearLayout contentLayout;
   public ProgressBar progressBar;
   /**
    * The tooltip, its delayed show task and its anchor are set together in showExportTip and
    * cleared together in dismissTooltip.
    */
   public TooltipView activeTooltip;
   public Runnable pendingTooltipShow;
   public View tooltipAnchor;
   /**
    * Kept as final fields so the same instances can be removed later; removeCallbacks and
    * removeOnLayoutChangeListener match by identity, so a fresh lambda would not remove them.
    */
   public final Runnable showTooltipRunnable = this::showExportTip;
   public final View.OnLayoutChangeListener layoutChangeListener = (v, l, t, r, b, ol, ot, or, ob) -> showExportTip();

   /**
    * Static helper that does nothing for null or blank text. The section is inflated with
    * attachToRoot false and then added, so it gets the layout params from the target layout.
    */
   public static void addPreviewSection(TrainingSessionFragment fragment, LinearLayout layout, int titleRes, String text) {
      if (text != null && !text.trim().isEmpty()) {
         View section = fragment.getLayoutInflater().inflate(R.layout.training_preview_section, layout, false);
         ((TextView) section.findViewById(R.id.trainingPreviewSectionTitle)).setText(titleRes);
         ((TextView) section.findViewById(R.id.trainingPreviewSectionText)).setText(text);
         layout.addView(section);
      }
   }

   public final void showExportTip() {
      // Returns silently unless the fragment is resumed, the toolbar exists, the model is not
      // loading, no tooltip is up and the screen index is 3.
      if (this.isResumed() && this.toolbar != null) {
         TrainingSessionsViewModel model = this.viewModel;
         if (model != null && !model.loadStarted && this.activeTooltip == null && model.getScreenIndex() == 3) {
            SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("user_session_prefs", 0);
            boolean tipShown = sharedPreferences.getBoolean("training_pdf_tip_shown", false);
            View.OnLayoutChangeListener listener = this.layoutChangeListener;
            // Once the tip has been seen, the listener is removed so later toolbar layouts stop
            // retrying.
            if (tipShown) {
               this.toolbar.removeOnLayoutChangeListener(listener);
               return;
            }
            // No tooltip while the export dialog is open.
            if (this.getParentFragmentManager().findFragmentByTag("training_export") == null) {
               View anchor = this.toolbar.findViewById(R.id.training_export_pdf_action);
               // If the anchor is not yet attached and laid out, the layout listener stays
               // registered and the next toolbar layout calls this method again.
               if (anchor != null && anchor.isAttachedToWindow() && anchor.isLaidOut()) {
                  this.toolbar.removeOnLayoutChangeListener(listener);
                  Window window = this.requireDialog().getWindow();
                  if (window != null) {
                     Context context = this.requireActivity();
                     Activity activity;
                     // Unwrap the context until the hosting Activity is found.
                     while (true) {
                        // Walking the ContextWrapper chain ends with null if it reaches a context
                        // that is neither an Activity nor a wrapper.
                        if (!(context instanceof ContextWrapper)) {
                           activity = null;
                           break;
                        }
                        if (context instanceof Activity) {
                           activity = (Activity) context;
                           break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                     }
                     TooltipView tooltipView = new TooltipView(activity);
                     tooltipView.setColor(Color.BLACK);
                     tooltipView.setPosition(TooltipPosition.BOTTOM);
                     tooltipView.setTextSize(0, this.getResources().getDimension(R.dimen.text_size_medium));
                     tooltipView.setText(this.getString(R.string.tipExportTrainingPDF));
                     tooltipView.setClickToHide(true);
                     tooltipView.setAutoHide(false);
                     tooltipView.setTooltipAnimation(new TooltipAnimation());
                     // The seen flag is written only when the tooltip reports it was displayed, so
                     // a show cancelled by dismissTooltip leaves the tip to be offered again.
                     tooltipView.setListenerDisplay(v -> sharedPreferences.edit().putBoolean("training_pdf_tip_shown", true).apply());
                     this.activeTooltip = tooltipView;
                     this.tooltipAnchor = anchor;
                     ViewGroup decorView = (ViewGroup) window.getDecorView();
                     // The delayed task is stored so dismissTooltip can cancel it on the anchor if
                     // the fragment pauses within the 100 ms delay.
                     Runnable task = () -> tooltipView.show(anchor, decorView);
                     this.pendingTooltipShow = task;
                     anchor.postDelayed(task, 100L);
                     return;
                  }
               }
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Style 0 is DialogFragment.STYLE_NORMAL, combined with the training sessions theme.
      this.setStyle(0, R.style.TrainingSessionsTheme);
      // A saved-state bundle is present only on re-creation, so the analytics event is logged once
      // per real open.
      if (bundle == null) {
         App.instance.analytics.logEvent("training_sessions_opened", null);
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      LinearLayout layout = ViewUtils.createVerticalLayout(this.requireContext());
      layout.setBackgroundResource(17170444);
      View insetsView = new View(this.requireContext());
      insetsView.setBackgroundResource(17170444);
      // Starts at zero height until the first insets arrive.
      insetsView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
      insetsView.setImportantForAccessibility(2);
      // The spacer takes the height of the navigation bar, so the content ends above it.
      ViewCompat.setOnApplyWindowInsetsListener(layout, (v, insets) -> {
         // The insets are returned unconsumed, so the rest of the hierarchy still receives them.
         insetsView.getLayoutParams().height = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
         insetsView.requestLayout();
         return insets;
      });
      this.toolbar = new Toolbar(this.requireContext());
      this.toolbar.setBackgroundResource(R.color.app_gray3);
      this.toolbar.setTitleTextColor(this.requireContext().getColor(R.color.black));
      this.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
      this.toolbar.setNavigationOnClickListener(v -> this.navigateBack());
      // Width -1 is MATCH_PARENT, and the toolbar is a fixed 56 dp tall.
      layout.addView(this.toolbar, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(this.requireContext(), 56)));
      this.progressBar = new ProgressBar(this.requireContext(), null, android.R.attr.progressBarStyleHorizontal);
      layout.addView(this.progressBar, new LinearLayout.LayoutParams(-1, ViewUtils.dpToPx(this.requireContext(), 3)));
      this.contentLayout = ViewUtils.createVerticalLayout(this.requireContext());
      // Zero height with weight 1 makes the content area fill the space between the progress bar
      // and the spacer.
      layout.addView(this.contentLayout, new LinearLayout.LayoutParams(-1, 0, 1.0F));
      layout.addView(insetsView);
      return layout;
   }

   @Override
   public final void onDestroyView() {
      // Must run before the toolbar field is nulled, because dismissTooltip uses it to remove the
      // posted runnable and the layout listener.
      this.dismissTooltip();
      this.contentLayout = null;
      this.toolbar = null;
      this.progressBar = null;
      super.onDestroyView();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Each resume re-arms the export tip, since onPause tears it down.
      this.scheduleExportTip();
   }

   @Override
   public final void onStart() {
      super.onStart();
      Window window = this.requireDialog().getWindow();
      if (window != null) {
         WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
         controller.setAppearanceLightStatusBars(false);
         controller.setAppearanceLightNavigationBars(false);
         // The system bars are hidden, and light-appearance flags set to false give light icons
         // when the bars are shown.
         controller.hide(WindowInsetsCompat.Type.systemBars());
      }

   }

   @Override
   public final void onPause() {
      // Runs before super.onPause; showExportTip also checks isResumed, so no tooltip is created
      // while paused.
      this.dismissTooltip();
      super.onPause();
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      {
         // The default factory hands the view model a SavedStateHandle holding the arguments.
         this.viewModel = new ViewModelProvider(this).get(TrainingSessionsViewModel.class);
         // Listeners are tied to the view lifecycle, so they are removed when the view is
         // destroyed and re-registered with the next view. Each registration hands
         // TrainingSessionsAdapter this fragment and a different int.
         this.getParentFragmentManager().setFragmentResultListener("purchase_access_updated", this.getViewLifecycleOwner(), new TrainingSessionsAdapter(this, 0));
         this.getParentFragmentManager().setFragmentResultListener("play_picker_request", this.getViewLifecycleOwner(), new TrainingSessionsAdapter(this, 1));
         this.getParentFragmentManager().setFragmentResultListener("training_export_options", this.getViewLifecycleOwner(), new TrainingSessionsAdapter(this, 2));
         // navigateBack increments this counter after changing the screen.
         this.viewModel.counter.observe(this.getViewLifecycleOwner(), new TrainingSessionsAdapter(this, 3));
         return;
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      ComponentDialog dialog = new ComponentDialog(this.requireContext(), this.getTheme());
      // With the fragment as lifecycle owner, the back callback is active only while the fragment
      // is at least started.
      dialog.getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 3));
      return dialog;
   }

   public final void showMessage(int messageRes) {
      AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext());
      builder.setMessage(messageRes);
      builder.setPositiveButton(android.R.string.ok, null);
      builder.show();
   }

   /**
    * Besides the guards, the tooltip is dismissed first so it never stays over the export flow.
    */
   public final void openExport() {
      this.dismissTooltip();
      // isStateSaved guards against showing a dialog after state is saved, which FragmentManager
      // rejects, and the tag check stops a second export dialog on repeated taps.
      if (!this.viewModel.loadStarted && !this.getParentFragmentManager().isStateSaved() && this.getParentFragmentManager().findFragmentByTag("training_export") == null) {
         if (!this.hasFullAccess()) {
            this.dismissTooltip();
            // Without a subscriber or full-premium flag, the upgrade dialog is shown with argument
            // 2 instead of the export.
            UpgradeDialog.show(this.getParentFragmentManager(), 2);
            return;
         }
         Session session = this.viewModel.getDraft();
         TrainingExportDialog exportDialog = new TrainingExportDialog();
         Bundle arguments = new Bundle();
         // The export dialog receives only the draft's name and id, under the keys "name" and
         // "sessionId".
         arguments.putString("name", session.name);
         arguments.putLong("sessionId", session.id);
         exportDialog.setArguments(arguments);
         exportDialog.show(this.getParentFragmentManager(), "training_export");
      }
   }

   public final void dismissTooltip() {
      // Cancels the posted show and the layout listener on the toolbar, then the delayed show on
      // the anchor, then detaches the tooltip view from its parent.
      View view = this.toolbar;
      if (view != null) {
         view.removeCallbacks(this.showTooltipRunnable);
         this.toolbar.removeOnLayoutChangeListener(this.layoutChangeListener);
      }
      TooltipView tooltip = this.activeTooltip;
      if (tooltip != null) {
         Runnable task = this.pendingTooltipShow;
         // The pending task is cancelled only when a tooltip exists, which holds because
         // showExportTip sets both together.
         if (task != null) {
            this.tooltipAnchor.removeCallbacks(task);
            this.pendingTooltipShow = null;
         }
         View tooltipView = tooltip;
         if (tooltipView.getParent() != null) {
            ((ViewGroup) tooltipView.getParent()).removeView(tooltipView);
         }
         // Clearing the field lets showExportTip build a new tooltip later.
         this.activeTooltip = null;
      }
   }

   /**
    * Each call adds a new weighted RecyclerView to contentLayout. Preview uses section adapter 0;
    * otherwise adapter 1 is used, followed by adapter 2 when the intro applies.
    */
   public final void showList(boolean preview) {
      RecyclerView list = new RecyclerView(this.requireContext());
      Context context = this.requireContext();
      list.setLayoutManager(new LinearLayoutManager(context));
      if (preview) {
         list.setAdapter(new TrainingSectionAdapter(this, 0));
      } else {
         SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("user_session_prefs", 0);
         TrainingSessionsViewModel model = this.viewModel;
         RecyclerView.Adapter adapter;
         // The intro applies only if it is enabled, there is at most one session and the started
         // flag is unset. For example, introEnabled true, one session and no flag gives
         // ConcatAdapter(1, 2), while two sessions give adapter 1 alone.
         if (model.introEnabled && model.sessions.size() <= 1 && !sharedPreferences.getBoolean("training_session_started", false)) {
            adapter = new ConcatAdapter(new TrainingSectionAdapter(this, 1), new TrainingSectionAdapter(this, 2));
         } else {
            adapter = new TrainingSectionAdapter(this, 1);
         }
         list.setAdapter(adapter);
      }
      this.contentLayout.addView(list, new LinearLayout.LayoutParams(-1, 0, 1.0F));
   }

   public final void navigateBack() {
      TrainingSessionsViewModel model = this.viewModel;
      // Does nothing while the model is missing or loading.
      if (model != null && !model.loadStarted) {
         // Screens 2 and 3 go back to LIST; any other screen dismisses the dialog.
         if (model.getScreenIndex() != 2 && this.viewModel.getScreenIndex() != 3) {
            this.dismissInternal(false, false);
            return;
         }
         TrainingSessionsViewModel current = this.viewModel;
         // Writing "LIST" into saved state and then bumping the counter is what the counter
         // observer registered in onViewCreated sees. For example, from screen 3 the key "screen"
         // becomes "LIST" and the counter increases by one.
         current.savedState.set("screen", "LIST");
         current.incrementCounter();
      }
   }

   public final boolean hasFullAccess() {
      SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("user_session_prefs", 0);
      // Either preference flag alone grants full access, and both default to false.
      return sharedPreferences.getBoolean("user_subscriber", false)
            || sharedPreferences.getBoolean("user_premium_full", false);
   }

   public final void scheduleExportTip() {
      if (this.toolbar != null) {
         TrainingSessionsViewModel model = this.viewModel;
         if (model != null && model.getScreenIndex() == 3) {
            // Removing before adding keeps repeated resumes from stacking duplicate runnables or
            // listeners. The post runs after the current layout pass, and the listener retries on
            // later layouts until the anchor is ready or the tip has been seen.
            this.toolbar.removeCallbacks(this.showTooltipRunnable);
            this.toolbar.removeOnLayoutChangeListener(this.layoutChangeListener);
            this.toolbar.addOnLayoutChangeListener(this.layoutChangeListener);
            this.toolbar.post(this.showTooltipRunnable);
         }
      }
   }
}
