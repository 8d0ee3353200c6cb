package unnamed;

/**
 * A transport of a ConnectionOwner; its listener hears of its failure.
 */
public final class Transport {
    public final ConnectionOwner owner;
    public final CallCallback listener;

    public Transport(ConnectionOwner owner, CallCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
