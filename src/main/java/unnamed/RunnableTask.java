package unnamed;

/**
 * A task run on a transport's behalf; it runs its delegate.
 */
public final class RunnableTask implements Runnable {
    public final Runnable delegate;

    public RunnableTask(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        delegate.run();
    }
}
