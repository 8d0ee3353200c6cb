/*
 * A coroutine continuation whose suspend step rethrows a failed result and otherwise hands the
 * resumed value straight back.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumeImpl extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public CoroutineResumeImpl(Continuation completion) {
        super(completion);
    }
}
