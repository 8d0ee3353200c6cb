package unnamed;

/** Kind 1: hands a resolved route to the listener of a DNS resolution (TaskRunner kind 13). */
public final class DeliverTask implements Runnable {
    public final int kind;
    public final TaskRunner runner;
    public final ConnectionRoute route;

    public DeliverTask(int kind, TaskRunner runner, ConnectionRoute route) {
        this.kind = kind;
        this.runner = runner;
        this.route = route;
    }

    @Override
    public void run() {
        ((ResolveListener) runner.payload).onResult(route);
    }
}
