package unnamed;

import android.os.SystemClock;

/** The drill timer's tick: refreshes the time shown and stops the timer when the drill's time is up. */
public final class TickRunnable implements Runnable {
    public final TrainingTimerFragment fragment;
    public final int kind;

    public TickRunnable(TrainingTimerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TrainingTimerFragment fragment = this.fragment;
        fragment.handler.removeCallbacks(this);
        if (fragment.running && fragment.deadlineMillis <= SystemClock.elapsedRealtime()) {
            fragment.running = false;
            fragment.remainingMillis = 0L;
        }
        fragment.refreshViews();
        if (fragment.running) {
            // The next tick comes when the shown second changes.
            long delay = fragment.getRemainingMillis() % 1000L;
            fragment.handler.postDelayed(this, delay == 0L ? 1000L : delay);
        }
    }
}
