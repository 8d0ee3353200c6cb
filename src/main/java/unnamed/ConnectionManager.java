package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Pools connections by key for its request: acquire takes an idle one for the key (or makes one when
 * asked to), handleConnection puts one back; connection tasks run on its executor.
 */
public final class ConnectionManager {

    public static final ManagerConfig DEFAULT_CONFIG = new ManagerConfig();

    /** What the manager connects for; its key names the pool. */
    public static final class Request {
        public final Object key;

        public Request(Object key) {
            this.key = key;
        }
    }

    public final Request request;
    public final Executor executor;
    private final Map<Object, ArrayDeque<PooledConnection>> idle = new HashMap<>();

    public ConnectionManager(Request request, Executor executor) {
        this.request = request;
        this.executor = executor;
    }

    public final synchronized PooledConnection acquire(Object key, boolean create, boolean reuse) {
        PooledConnection connection = null;
        if (reuse) {
            ArrayDeque<PooledConnection> pool = idle.get(key);
            if (pool != null) {
                connection = pool.poll();
            }
        }
        if (connection == null && create) {
            connection = new PooledConnection(this, key);
        }
        return connection;
    }

    public final synchronized void handleConnection(PooledConnection connection) {
        idle.computeIfAbsent(connection.key, k -> new ArrayDeque<>()).add(connection);
    }
}
