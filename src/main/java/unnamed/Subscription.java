package unnamed;

/**
 * A subscription that SubscriptionManager runs: its channel is closed before it is handled, under
 * its own lock, by its handler; it is the source of the failure its handler raises.
 */
public final class Subscription extends y53 implements ErrorSource {

    /** The channel a subscription reads from; closed when the subscription is handled. */
    public interface Channel {
        void close();
    }

    /** What handling the subscription does with the manager's tracker and config. */
    public interface Handler {
        void handle(SubscriptionManager.Tracker tracker, Object config) throws Throwable;
    }

    public final Channel channel;
    public final Object lock = new Object();
    public final Handler handler;

    public Subscription(Channel channel, Handler handler) {
        this.channel = channel;
        this.handler = handler;
    }

    public final void handle(SubscriptionManager.Tracker tracker, Object config) throws Throwable {
        handler.handle(tracker, config);
    }
}
