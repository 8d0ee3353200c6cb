package unnamed;

/** Guava's AbstractFuture with isCancelled final and setException open to the executor that fails it. */
public abstract class AbstractCancellableFuture extends com.google.common.util.concurrent.AbstractFuture {
    @Override
    public final boolean isCancelled() {
        return super.isCancelled();
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
