/*
 * Runs as a posted step for TrainingTimerFragment. It builds a black tooltip placed below its
 * anchor, then posts it to show on the fragment's timer menu view 100 ms later, inside the dialog
 * window's decor view. It shares the fragment's tooltipView and pendingTooltip fields, and the
 * check on tooltipView keeps a second run from building another tooltip.
 */
package unnamed;

import android.graphics.Color;
import android.app.Activity;
import android.view.ViewGroup;

import com.ralsarex.coachboard.R;

/**
 * Shows once, on the runner bar's timer button, the tip that the timer is started there; kept as
 * shown in the session prefs (training_timer_tip_shown).
 */
public final class DismissRunnable implements Runnable {
    public final TrainingTimerFragment fragment;
    public final int kind;

    public DismissRunnable(TrainingTimerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TrainingTimerFragment fragment = this.fragment;
        // Returns early when there is no anchor, a tooltip already exists, the dialog has no
        // window to attach to, or the fragment has no Activity.
        if (fragment.timerMenu == null || fragment.tooltipView != null || fragment.getDialog() == null
                || fragment.getDialog().getWindow() == null || !(fragment.getActivity() instanceof Activity)) {
            return;
        }
        android.content.SharedPreferences prefs = fragment.requireContext().getSharedPreferences("user_session_prefs", 0);
        if (prefs.getBoolean("training_timer_tip_shown", false)) {
            return;
        }
        TooltipView tooltip = new TooltipView(fragment.requireActivity());
        tooltip.setColor(Color.BLACK);
        tooltip.setPosition(TooltipPosition.BOTTOM);
        tooltip.setText(fragment.getString(R.string.training_timer_tip));
        tooltip.setClickToHide(true);
        tooltip.setAutoHide(true);
        tooltip.setDuration(5000L);
        tooltip.setListenerDisplay(v -> prefs.edit().putBoolean("training_timer_tip_shown", true).apply());
        // Stored before the post, so a repeat run while the show is still pending stops at the
        // first check.
        fragment.tooltipView = tooltip;
        ViewGroup decorView = (ViewGroup) fragment.getDialog().getWindow().getDecorView();
        fragment.pendingTooltip = () -> tooltip.show(fragment.timerMenu, decorView);
        fragment.timerMenu.postDelayed(fragment.pendingTooltip, 100L);
    }
}
