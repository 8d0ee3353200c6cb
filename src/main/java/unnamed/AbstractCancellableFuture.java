package unnamed;

public abstract class AbstractCancellableFuture extends AbstractFutureBase implements Cancellable {
    @Override
    public final boolean isCancelled() {
        return value instanceof CancelledMarker;
    }
}
