/*
 * Runnable that reports window events to an AdWebViewMonitor. Event type 0 sends a visibility
 * change and type 1 a focus change, each carrying flag as text. Any other type, such as the 2 used
 * by the short constructor, polls checkState every 250 ms on the shared main handler. Calling
 * scheduleCheck stops that polling.
 */
package unnamed;

import android.os.Handler;

public final class WindowStateNotifier implements Runnable {
    public final int eventType;
    public boolean flag;
    public final AdWebViewMonitor owner;

    public WindowStateNotifier(AdWebViewMonitor monitor, boolean z, int i) {
        this.eventType = i;
        this.flag = z;
        this.owner = monitor;
    }

    public WindowStateNotifier(AdWebViewMonitor monitor) {
        this.eventType = 2;
        this.flag = false;
        this.owner = monitor;
    }

    /**
     * Setting flag first makes a pending poll return on its next run without rescheduling, then
     * runs one last check at once.
     */
    public void scheduleCheck() {
        this.flag = true;
        this.owner.checkState();
    }

    @Override
    public final void run() {
        String valueOf;
        int i = this.eventType;
        AdWebViewMonitor monitor = this.owner;
        switch (i) {
            case 0:
                valueOf = String.valueOf(this.flag);
                monitor.sendEvent("windowVisibilityChanged", "isVisible", valueOf);
                return;
            case 1:
                valueOf = String.valueOf(this.flag);
                monitor.sendEvent("windowFocusChanged", "hasWindowFocus", valueOf);
                return;
            default:
                // Once flag is set the loop ends here with nothing re-posted.
                if (this.flag) {
                    return;
                }
                // Keep polling every 250 ms until the flag is set.
                monitor.checkState();
                Handler handler = AdThreads.mainHandler;
                // Removing before posting leaves at most one queued copy of this runnable, even if
                // run is also called directly.
                handler.removeCallbacks(this);
                handler.postDelayed(this, 250L);
                return;
        }
    }
}
