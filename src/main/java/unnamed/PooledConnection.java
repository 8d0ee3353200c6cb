package unnamed;

/**
 * A connection kept by a ConnectionManager for its key.
 */
public final class PooledConnection {
    public final ConnectionManager manager;
    public final Object key;

    public PooledConnection(ConnectionManager manager, Object key) {
        this.manager = manager;
        this.key = key;
    }
}
