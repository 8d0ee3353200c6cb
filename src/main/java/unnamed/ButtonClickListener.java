/*
 * Handles the buttons of the training runner: stepping through the session's drills, pausing or
 * resuming the countdown through a popup menu, or ending the session. Every drill change resets
 * the timer before announcing the new drill.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ralsarex.coachboard.R;

/**
 * The training runner bar: kind 0 goes to the previous drill, 1 to the next, 2 opens the timer
 * menu (start or pause, restart the drill), any other kind asks whether to end the session.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final TrainingTimerFragment fragment;
    public final int kind;

    public ButtonClickListener(TrainingTimerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TrainingTimerFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Nothing happens on the first drill.
                if (fragment.currentIndex > 0) {
                    fragment.currentIndex--;
                    fragment.resetTimer();
                    fragment.postDrillStartedEvent();
                }
                return;
            case 1:
                // Stops at the last drill; for an empty session size minus one is -1, so nothing
                // moves.
                if (fragment.currentIndex < fragment.session.drills.size() - 1) {
                    fragment.currentIndex++;
                    fragment.resetTimer();
                    fragment.postDrillStartedEvent();
                }
                return;
            case 2: {
                // Closes any open popup first; the new menu is kept in optionsDialog.
                fragment.dismissPopups();
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                boolean running = fragment.running;
                // The label follows the state when the menu opens, but the action re-reads running
                // when it is picked.
                menu.getMenu().add(running ? R.string.training_timer_pause : R.string.training_timer_start).setOnMenuItemClickListener(item -> {
                    if (fragment.running) {
                        // Pausing keeps the time left so a later start can resume from it.
                        fragment.remainingMillis = fragment.getRemainingMillis();
                        fragment.running = false;
                    } else if (fragment.getRemainingMillis() > 0L) {
                        // Resuming sets a new deadline from the stored time: 30000 ms left at
                        // elapsed 100000 gives 130000. A timer with nothing left stays stopped.
                        fragment.deadlineMillis = SystemClock.elapsedRealtime() + fragment.remainingMillis;
                        fragment.running = true;
                    }
                    // The tick task is posted whether the timer started, paused or stayed put.
                    fragment.handler.post(fragment.tickTask);
                    return true;
                });
                menu.getMenu().add(R.string.training_timer_restart).setOnMenuItemClickListener(item -> {
                    fragment.resetTimer();
                    return true;
                });
                fragment.optionsDialog = menu;
                menu.show();
                return;
            }
            default:
                fragment.showEndSessionDialog();
        }
    }
}
