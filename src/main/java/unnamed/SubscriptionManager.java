package unnamed;

import java.util.ArrayDeque;

/**
 * Runs the subscriptions of its set: the tracker is started before one is handled, a handled
 * subscription is released from the set, and flush runs the work left pending.
 */
public final class SubscriptionManager {

    /** Tracks the handling of subscriptions. */
    public interface Tracker {
        void start();
    }

    public final SubscriptionSet subscriptions = new SubscriptionSet();
    public final Tracker tracker;
    public final Object config;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public SubscriptionManager(Tracker tracker, Object config) {
        this.tracker = tracker;
        this.config = config;
    }

    public final synchronized void release(Subscription subscription) {
        subscriptions.keys.remove(new ExecutorKey(subscription, SharedUtils.DEFAULT_EXECUTOR));
    }

    public final synchronized void flush() {
        Runnable task;
        while ((task = pending.poll()) != null) {
            task.run();
        }
    }
}
