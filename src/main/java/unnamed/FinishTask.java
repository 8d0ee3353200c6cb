package unnamed;

/**
 * Kind 0: ends a DNS resolution (TaskRunner kind 13): the resolver is free again, and a
 * resolution that found addresses records when it did.
 */
public final class FinishTask implements Runnable {
    public final TaskRunner runner;
    public final boolean succeeded;
    public final int kind;

    public FinishTask(TaskRunner runner, boolean succeeded, int kind) {
        this.runner = runner;
        this.succeeded = succeeded;
        this.kind = kind;
    }

    @Override
    public void run() {
        DnsResolver resolver = (DnsResolver) runner.target;
        if (succeeded) {
            resolver.lastResolvedAt = System.nanoTime();
        }
        resolver.resolving = false;
    }
}
