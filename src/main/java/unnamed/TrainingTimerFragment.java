/*
 * A dialog fragment placed at the toolbar's screen position that steps through a training
 * session's drills with a countdown for each drill. Timer state lives in currentIndex,
 * remainingMillis, deadlineMillis and running. While running, the time left is derived from
 * deadlineMillis against elapsedRealtime; otherwise remainingMillis holds it. onCreate loads or
 * restores that state and onCreateView binds the bar and its buttons. onStart posts the
 * drill-started event once and schedules tickTask, while onStop and onDestroyView cancel the tick
 * and any popups.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ralsarex.coachboard.app.App;

import java.util.Locale;

public final class TrainingTimerFragment extends BaseDialogFragment {
    public Session session;
    public int currentIndex = 0;
    /**
     * The time left for the current drill, meaningful only while running is false.
     */
    public long remainingMillis = 0;
    /**
     * An elapsedRealtime instant at which the drill ends, read only while running is true.
     */
    public long deadlineMillis = 0;
    public boolean running = false;
    public boolean sessionStarted = false;
    public TextView drillCounter;
    public TextView timerValue;
    public ImageButton previousButton;
    public ImageButton nextButton;
    public View timerMenu;
    public PopupMenu optionsDialog;
    public TooltipView tooltipView;
    public Runnable pendingTooltip;
    public final DismissRunnable menuDismissTask = new DismissRunnable(this, 9);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TickRunnable tickTask = new TickRunnable(this, 2);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, com.ralsarex.coachboard.R.style.TrainingSessionsTheme);
        Session trainingSession = (Session) requireArguments().getSerializable("session");
        session = trainingSession;
        if (bundle != null) {
            // elapsedRealtime keeps counting across configuration changes, so the restored
            // deadline still marks the same moment. sessionStarted is reset instead of read back,
            // so a recreated fragment reposts the current drill in onStart.
            this.currentIndex = bundle.getInt("index");
            this.remainingMillis = bundle.getLong("remaining");
            this.deadlineMillis = bundle.getLong("deadline");
            this.running = bundle.getBoolean("running");
            this.sessionStarted = false;
        } else {
            // A fresh session begins with its first drill, so drills must not be empty. The long
            // factor keeps large minute counts from overflowing int; for example, 5 minutes gives
            // 300000 ms.
            this.remainingMillis = ((Drill) trainingSession.drills.get(0)).minutes * 60000L;
            App.instance.analytics.logEvent("training_session_started", null);
        }
        // Back presses do not dismiss the dialog; they go to the BackCallback added in
        // onCreateDialog.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(com.ralsarex.coachboard.R.layout.training_runner_bar, viewGroup, false);
        View view = inflate;
        this.drillCounter = (TextView) view.findViewById(com.ralsarex.coachboard.R.id.trainingDrillCounter);
        this.timerValue = (TextView) view.findViewById(com.ralsarex.coachboard.R.id.trainingTimerValue);
        this.previousButton = (ImageButton) view.findViewById(com.ralsarex.coachboard.R.id.trainingPreviousDrill);
        this.nextButton = (ImageButton) view.findViewById(com.ralsarex.coachboard.R.id.trainingNextDrill);
        this.timerMenu = view.findViewById(com.ralsarex.coachboard.R.id.trainingTimerMenu);
        // All four buttons share one listener class, told apart by codes 0 to 3 for previous,
        // next, timer menu and end session.
        this.previousButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.nextButton.setOnClickListener(new ButtonClickListener(this, 1));
        this.timerMenu.setOnClickListener(new ButtonClickListener(this, 2));
        view.findViewById(com.ralsarex.coachboard.R.id.trainingEndSession).setOnClickListener(new ButtonClickListener(this, 3));
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        dismissPopups();
        // The tick is stopped before the views are nulled, and refreshViews also returns early
        // once drillCounter is null.
        this.handler.removeCallbacks(this.tickTask);
        PopupMenu popup = this.optionsDialog;
        if (popup != null) {
            popup.dismiss();
        }
        this.optionsDialog = null;
        this.drillCounter = null;
        this.timerValue = null;
        this.timerMenu = null;
        this.previousButton = null;
        this.nextButton = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("user_session_prefs", 0);
        // The info dialog is shown only if it was never marked as shown, the manager can still
        // commit, and no copy with its tag exists yet, which avoids duplicates on repeated
        // resumes. Once it has been shown, the timer menu task is reposted instead, removed first
        // so that at most one copy is pending.
        if (!sharedPreferences.getBoolean("training_mode_info_shown", false) && !getParentFragmentManager().isStateSaved()
                && getParentFragmentManager().findFragmentByTag("training_mode_info") == null) {
            new TrainingModeInfoDialog().show(getParentFragmentManager(), "training_mode_info");
        } else if (sharedPreferences.getBoolean("training_mode_info_shown", false) && this.timerMenu != null) {
            View view = this.timerMenu;
            DismissRunnable dismissRunnable = this.menuDismissTask;
            view.removeCallbacks(dismissRunnable);
            this.timerMenu.post(dismissRunnable);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("index", this.currentIndex);
        // The live value is saved, so a stopped timer restores exactly, while a running one
        // resumes through deadlineMillis.
        bundle.putLong("remaining", getRemainingMillis());
        bundle.putLong("deadline", this.deadlineMillis);
        bundle.putBoolean("running", this.running);
        bundle.putBoolean("started", this.sessionStarted);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window != null) {
            // Sets the window's size, gravity, flags and a transparent background. If the toolbar
            // frame exists, its on-screen y becomes the window's y offset so the bar sits over it.
            window.setLayout(-1, -2);
            window.setGravity(48);
            window.clearFlags(2);
            window.addFlags(32);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            View findViewById = requireActivity().findViewById(com.ralsarex.coachboard.R.id.toolbarFrameLayout);
            if (findViewById != null) {
                int[] location = new int[2];
                findViewById.getLocationOnScreen(location);
                attributes.y = location[1];
            }
            window.setAttributes(attributes);
            WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.hide(WindowInsetsCompat.Type.systemBars());
        }
        if (!this.sessionStarted) {
            this.sessionStarted = true;
            postDrillStartedEvent();
            requireContext().getSharedPreferences("user_session_prefs", 0).edit().putBoolean("training_session_started", true).apply();
        }
        // Each start posts tickTask once, and onStop removes it, so posts do not pile up across
        // start and stop cycles.
        this.handler.post(this.tickTask);
    }

    @Override
    public final void onStop() {
        dismissPopups();
        this.handler.removeCallbacks(this.tickTask);
        PopupMenu popup = this.optionsDialog;
        if (popup != null) {
            popup.dismiss();
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The listener is tied to the view lifecycle owner, so it is dropped when the view is
        // destroyed and registered again for a new view.
        getParentFragmentManager().setFragmentResultListener("training_mode_info_dismissed", getViewLifecycleOwner(),
                (key, result) -> {
                    // Once the info dialog is closed, the timer menu tip may follow.
                    if (this.timerMenu != null) {
                        this.timerMenu.removeCallbacks(this.menuDismissTask);
                        this.timerMenu.post(this.menuDismissTask);
                    }
                });
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        ComponentDialog configDialog = new ComponentDialog(requireContext(), getTheme());
        // With this fragment as lifecycle owner, the back callback is active only while the
        // fragment is at least started.
        configDialog.getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 2));
        return configDialog;
    }

    public final void showEndSessionDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.setTitle(com.ralsarex.coachboard.R.string.end_training_title);
        builder.setMessage(com.ralsarex.coachboard.R.string.end_training_msg);
        builder.setNegativeButton(android.R.string.cancel);
        // Only the positive button ends the session, through dismissInternal; cancel just closes
        // the alert.
        builder.setPositiveButton(com.ralsarex.coachboard.R.string.end_training, (dialog, which) -> dismissInternal(false, false));
        builder.show();
    }

    public final void dismissPopups() {
        View view = this.timerMenu;
        if (view != null) {
            view.removeCallbacks(this.menuDismissTask);
        }
        TooltipView tooltipView = this.tooltipView;
        if (tooltipView != null) {
            Runnable pending = this.pendingTooltip;
            // The pending tooltip runnable can be removed only while timerMenu exists, and the
            // reference is cleared either way.
            if (pending != null && view != null) {
                view.removeCallbacks(pending);
            }
            this.pendingTooltip = null;
            if (tooltipView.getParent() != null) {
                ((ViewGroup) tooltipView.getParent()).removeView(tooltipView);
            }
            this.tooltipView = null;
        }
    }

    public final void postDrillStartedEvent() {
        Drill drill = (Drill) session.drills.get(currentIndex);
        // Announces the current drill's id on the default EventBus, then redraws so the bar
        // matches the drill just loaded.
        EventBus.getDefault().post(new LoadGameEvent(drill.id, false, false, true));
        refreshViews();
    }

    public final long getRemainingMillis() {
        if (running) {
            // The result is clamped at zero: with a deadline of 10000 and a clock of 12500 this
            // returns 0, not -2500.
            return Math.max(0L, this.deadlineMillis - SystemClock.elapsedRealtime());
        }
        return remainingMillis;
    }

    public final void resetTimer() {
        // Stops the tick and reloads the full length of the current drill, so 3 minutes gives
        // 180000 ms. deadlineMillis is left as is, since it is not read while stopped.
        this.handler.removeCallbacks(this.tickTask);
        this.running = false;
        this.remainingMillis = ((Drill) session.drills.get(currentIndex)).minutes * 60000L;
        refreshViews();
    }

    public final void refreshViews() {
        // All bound views are set and cleared together, so a null counter means no view exists and
        // nothing is drawn.
        if (this.drillCounter == null) {
            return;
        }
        Drill drill = (Drill) session.drills.get(currentIndex);
        TextView textView = this.drillCounter;
        Locale locale = Locale.getDefault();
        Object[] objArr = new Object[2];
        // The counter uses a 1-based position: index 0 of 5 drills is passed as 1 and 5.
        objArr[0] = Integer.valueOf(currentIndex + 1);
        objArr[1] = Integer.valueOf(session.drills.size());
        textView.setText(String.format(locale, "", objArr));
        StringBuilder sb = new StringBuilder();
        sb.append(session.name);
        sb.append("");
        sb.append(this.drillCounter.getText());
        sb.append("");
        sb.append(drill.name);
        sb.append(drill.note.isEmpty() ? "" : "" + drill.note);
        TextView textView2 = this.drillCounter;
        textView2.setContentDescription(sb.toString());
        // Rounds up to whole seconds, so 1 ms shows as 1 second and 61001 ms as 62 seconds, split
        // into 1 minute and 2 seconds.
        long seconds = (getRemainingMillis() + 999L) / 1000L;
        TextView textView3 = this.timerValue;
        Locale locale2 = Locale.getDefault();
        Object[] objArr2 = new Object[2];
        objArr2[0] = Long.valueOf(seconds / 60L);
        objArr2[1] = Long.valueOf(seconds % 60L);
        textView3.setText(String.format(locale2, "", objArr2));
        TextView textView4 = this.timerValue;
        this.timerMenu.setContentDescription(getString(com.ralsarex.coachboard.R.string.training_timer_options, textView4.getText()));
        // With a single drill both arrows are disabled, and disabled arrows are drawn at 0.35
        // alpha.
        this.previousButton.setEnabled(currentIndex > 0);
        this.nextButton.setEnabled(currentIndex < session.drills.size() - 1);
        previousButton.setAlpha(this.previousButton.isEnabled() ? 1.0F : 0.35F);
        nextButton.setAlpha(this.nextButton.isEnabled() ? 1.0F : 0.35F);
    }
}
