/*
 * Tracks whether a player's position has stopped moving while it should be playing. When the
 * player held in target is in playback state 3 with play-when-ready set and repeat mode 0, each
 * call compares the current timeline item, item index, period index and position with the last
 * recorded snapshot. A changed snapshot is recorded and message 2 is rescheduled intervalMs later
 * on the controller. An unchanged one posts an event to the listener's handler once intervalMs has
 * passed since it was recorded. Outside those conditions any pending message 2 is cancelled and
 * tracking stops.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzfi;
import com.google.android.gms.internal.ads.zzjr;

import java.util.Objects;

public final class ThrottledPositionReporter {
    public final PresenterHolder target;
    public final int intervalMs;
    /**
     * True while a snapshot is held; cleared whenever the playing conditions fail, so the next
     * qualifying call records a fresh snapshot.
     */
    public boolean reporting;
    public long lastReportTime;
    public Object lastItem;
    public int lastIndex;
    public int lastWindow;
    public long lastPosition;

    public ThrottledPositionReporter(PresenterHolder target, int intervalMs) {
        this.target = target;
        this.intervalMs = intervalMs;
    }

    public final void reportIfChanged() {
        PresenterHolder holder = target;
        StateCallback player = (StateCallback) holder.player;
        PlayerController eventHandler = (PlayerController) holder.controller;
        if (player.getPlaybackState() == 3
                && player.getPlayWhenReady()
                && player.getRepeatMode() == 0) {
            Object item;
            DataSource timeline = player.getCurrentTimeline();
            // An empty timeline gives a null item, which skips the window lookup below.
            item = timeline.isEmpty() ? null : timeline.getWindowUid(player.getCurrentWindowIndex());
            int index = player.getCurrentItemIndex();
            int window = player.getCurrentPeriodIndex();
            long position = player.getCurrentPosition();
            if (item != null && index == -1) {
                timeline.populateWindow(item, (TimelineWindow) holder.window);
                position -= TimeUtil.convert(0L);
                index = -1;
            }
            long now = SystemClock.elapsedRealtime();
            if (reporting
                    && Objects.equals(item, lastItem)
                    && index == lastIndex
                    && window == lastWindow
                    && position == lastPosition
            ) {
                // lastReportTime is not updated here, so once the interval has passed every
                // further call with the same snapshot posts again.
                if (now - lastReportTime >= intervalMs) {
                    ((EventListenerHolder) holder.eventListener).handler.post(
                        zzjr.a(
                            new zzfi(2, intervalMs), 1003
                        )
                    );
                }
            } else {
                reporting = true;
                lastReportTime = now;
                lastItem = item;
                lastIndex = index;
                lastWindow = window;
                lastPosition = position;
                eventHandler.removeMessages(2);
                eventHandler.handler.sendEmptyMessageDelayed(
                        2, intervalMs
                );
            }
            return;
        }
        if (reporting) {
            eventHandler.removeMessages(2);
        }
        reporting = false;
    }
}
