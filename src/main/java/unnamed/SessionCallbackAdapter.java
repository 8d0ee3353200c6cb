/*
 * Session callback that ignores every event except onSessionEvent, which increments a shared
 * counter while the owner has tracking enabled.
 */
package unnamed;

public final class SessionCallbackAdapter implements SessionCallback {

    public final SessionOwner ownerHolder;
    public final CounterHolder counterHolder;

    public SessionCallbackAdapter(
            SessionOwner ownerHolder, CounterHolder counterHolder) {
        this.ownerHolder = ownerHolder;
        this.counterHolder = counterHolder;
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onSessionEvent() {
        final SessionOwner ownerHolder = this.ownerHolder;
        if (ownerHolder.trackingEnabled) {
            final CounterHolder holder = this.counterHolder;
            // The holder's lock is taken before the counter's own lock; any other code that holds
            // both needs the same order to avoid deadlock, and the counter reference is read while
            // the holder is locked.
            synchronized (holder.lock) {
                EventCounter counter = holder.counter;
                synchronized (counter.lock) {
                    // The increment happens under the counter's lock, so concurrent events are not
                    // lost.
                    ++counter.count;
                }
            }
        }
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onMessage(SessionMessage message, String first, String second) {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }
}
