/*
 * Passes onEnter, onExit, onProgress and onComplete to an optional next listener and drops the
 * other callbacks. After each progress event it flushes the session tracker, and after completion
 * it marks the tracker complete. The downstream listener always sees an event before the tracker
 * is touched.
 */
package unnamed;

public final class ForwardingCallback implements EventListener2 {
    public final SessionContext sessionTracker;
    /**
     * May be null; every forwarding method checks before calling.
     */
    public final EventListener2 next;

    public ForwardingCallback(DefaultSessionContext sessionTracker, EventListener2 next) {
        this.sessionTracker = sessionTracker;
        this.next = next;
    }

    /**
     * These lifecycle and state callbacks are not passed to next, so a downstream listener never
     * sees them through this wrapper.
     */
    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onPause() {}

    @Override
    public final void onEnter() {
        EventListener2 next = this.next;
        if (next != null) {
            next.onEnter();
        }
    }

    @Override
    public final void onExit() {
        EventListener2 listener = this.next;
        if (listener != null) {
            listener.onExit();
        }
    }

    @Override
    public final void onProgress(int progress) {
        EventListener2 listener = this.next;
        if (listener != null) {
            listener.onProgress(progress);
        }
        // Runs even when next is null, so every progress update flushes the tracker.
        sessionTracker.flush();
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onReady() {}

    @Override
    public final void onClose() {}

    @Override
    public final void onComplete() {
        EventListener2 listener = this.next;
        if (listener != null) {
            listener.onComplete();
        }

        // Called after next.onComplete, so the listener finishes its handling before the tracker
        // is completed.
        sessionTracker.complete();
    }
}
