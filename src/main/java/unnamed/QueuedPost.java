package unnamed;

/**
 * An event waiting in a TaskContext queue (kind 28) to be delivered to its subscription.
 */
public final class QueuedPost {
    public final Object event;
    public final Object subscription;

    public QueuedPost(Object event, Object subscription) {
        this.event = event;
        this.subscription = subscription;
    }
}
