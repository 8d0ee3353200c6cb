/*
 * Result callback with two modes chosen by constructor. Variant 1 only removes its pending result
 * from the registry's pendingResults once a status arrives. Variant 0 completes a
 * TaskCompletionSource: when status.c() holds, it takes the pending result out and sets the task's
 * result to null. Otherwise it sets the task's exception built from the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ResultCallback7 {
    public final BasePendingResult pendingResult;
    public final int variant;
    public final Object target;

    public ResultCallback7(ResultRegistry resultRegistry, BasePendingResult basePendingResult) {
        this.variant = 1;
        this.pendingResult = basePendingResult;
        // A null registry throws NullPointerException here.
        Objects.requireNonNull(resultRegistry);
        this.target = resultRegistry;
    }

    public final void onResult(Status status) {
        switch (variant) {
            case 0:
                if (status.c()) {
                    BasePendingResult pending = this.pendingResult;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    StateChecks.checkState("Result has already been consumed.", !pending.g);
                    try {
                        // The 0 ms timeout makes this a readiness check that does not wait. A
                        // false return or an interrupt each calls c with a status before the
                        // not-ready check.
                        if (!pending.b.await(0L, unit)) {
                            pending.c(Status.H);
                        }
                    } catch (InterruptedException e) {
                        pending.c(Status.f);
                    }
                    StateChecks.checkState("Result is not ready.", pending.d());
                    ResultValue result;
                    // The same checks are repeated under the lock on a. The result is read, e is
                    // cleared and g is set inside that block, so the checks and the hand-off see
                    // one state.
                    synchronized (pending.a) {
                        StateChecks.checkState("Result has already been consumed.", !pending.g);
                        StateChecks.checkState("Result is not ready.", pending.d());
                        result = pending.e;
                        pending.e = null;
                        pending.g = true;
                    }
                    if (pending.d.getAndSet(null) == null) {
                        StateChecks.checkNotNull(result);
                        ((TaskCompletionSource) target).setResult(null);
                    } else {
                        Failures.raise();
                    }
                } else {
                    ((TaskCompletionSource) target).setException(StatusExceptions.toException(status));
                }
                break;
            default:
                ((ResultRegistry) target).pendingResults.remove(pendingResult);
                break;
        }

    }

    public ResultCallback7(BasePendingResult basePendingResult, TaskCompletionSource taskCompletionSource, RetryEvent retryEvent) {
        this.variant = 0;
        this.pendingResult = basePendingResult;
        this.target = taskCompletionSource;
    }
}
