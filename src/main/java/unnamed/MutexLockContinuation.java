/*
 * Continuation frame for SuspendFunctionHost.runWithLock, keeping the mutex, the last result and
 * the label across suspensions.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class MutexLockContinuation extends m70 {
    public final SuspendFunctionHost owner;
    public Object result;
    public Mutex mutex;
    public int label;

    public MutexLockContinuation(SuspendFunctionHost host, m70 lambda) {
        super(lambda);
        owner = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit of label marks a resumption, so runWithLock continues from its saved point
        // instead of starting again.
        label |= Integer.MIN_VALUE;
        return SuspendFunctionHost.runWithLock(owner, this);
    }
}
