/*
 * Runs one unit of work and forwards its outcome to an ExecutorTask. The work is either an
 * AsyncTaskCallable that returns a future or a plain Callable. The kind field is fixed by
 * whichever constructor is used and picks the branch in each switch: 0 for the async form and 1
 * for the plain form. compute produces the value, then setValue either chains the delegate to the
 * returned future or stores the plain result. setException records any failure on the delegate,
 * and checkDone reads completion from the delegate.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcmn;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class CallableFuture extends InterruptibleWork {
    public final Object callable;
    public final int kind;
    public final ExecutorTask delegate;

    /**
     * Async form: kind 0, so setValue will treat the computed value as a ListenableFuture to
     * follow.
     */
    public CallableFuture(ExecutorTask executorTask, AsyncTaskCallable asyncCallable) {
        super(1);
        this.kind = 0;
        this.delegate = executorTask;
        this.callable = asyncCallable;
    }

    @Override // unnamed.InterruptibleWork
    public final String pendingToString() {
        switch (this.kind) {
            case 0:
                return ((AsyncTaskCallable) this.callable).toString();
            default:
                return ((Callable) this.callable).toString();
        }
    }

    @Override // unnamed.InterruptibleWork
    public final boolean checkDone() {
        switch (this.kind) {
            case 0:
                return this.delegate.isDone();
            default:
                return this.delegate.isDone();
        }
    }

    @Override // unnamed.InterruptibleWork
    public final void setValue(Object obj) {
        switch (this.kind) {
            case 0:
                // For kind 0 the value is the future returned by compute, so the delegate takes on
                // that future's eventual outcome instead of a plain result.
                this.delegate.setFromFuture((ListenableFuture) obj);
                break;
            default:
                this.delegate.setResult(obj);
                break;
        }
    }

    @Override // unnamed.InterruptibleWork
    public final void setException(Throwable th) {
        this.delegate.setFailure(th);
    }

    @Override // unnamed.InterruptibleWork
    public final Object compute() throws zzcmn {
        try {
            switch (this.kind) {
                case 0:
                    AsyncTaskCallable asyncCallable = (AsyncTaskCallable) this.callable;
                    ListenableFuture future = asyncCallable.call();
                    // A null future could not be chained to, so it is reported through
                    // ResultFolderHandler.throwNullPointer with a message naming the callable.
                    if (future == null) {
                        ResultFolderHandler.throwNullPointer(MessageFormatter.lenientFormat("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable));
                    }
                    return future;
                default:
                    return ((Callable) this.callable).call();
            }
        } catch (Throwable throwable) {
            // Passes checked exceptions from call() through unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public CallableFuture(ExecutorTask executorTask, Callable callable) {
        super(1);
        this.kind = 1;
        this.delegate = executorTask;
        // getClass() throws NullPointerException when callable is null, rejecting it at
        // construction rather than later in compute.
        callable.getClass();
        this.callable = callable;
    }

    /**
     * The cast to the unchecked type parameter T lets a checked Throwable escape without a throws
     * clause. The RuntimeException return type only lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
