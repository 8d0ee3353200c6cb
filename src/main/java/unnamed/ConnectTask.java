package unnamed;

/**
 * Run on a ConnectionManager's executor for the connection a TaskRunner (kind 22) acquired: hands the
 * connection to its manager.
 */
public final class ConnectTask implements Runnable {
    public final TaskRunner runner;
    public final PooledConnection connection;
    public final boolean flag;
    public final int kind;

    public ConnectTask(TaskRunner runner, PooledConnection connection, boolean flag, int kind) {
        this.runner = runner;
        this.connection = connection;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        connection.manager.handleConnection(connection);
    }
}
