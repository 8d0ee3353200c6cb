package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs commands on the delegate; when the delegate rejects one, the rejection fails the future
 * instead of being thrown to whoever added the listener.
 */
public final class RejectionPropagatingExecutor implements Executor {
    public final Executor delegate;
    public final AbstractCancellableFuture future;

    public RejectionPropagatingExecutor(Executor delegate, AbstractCancellableFuture future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            future.setException(e);
        }
    }
}
