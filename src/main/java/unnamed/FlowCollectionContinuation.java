/*
 * Holds the resumable state of a suspended flow collection. invokeSuspend stores the result it was
 * resumed with, flags the label, and calls collect on the stored flow again, passing itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class FlowCollectionContinuation extends ContinuationImpl {
    /**
     * Suspension label. Its sign bit is set each time invokeSuspend runs.
     */
    public int label;
    public Object result;
    public Flow outerFlow;
    public final Flow flow;

    public FlowCollectionContinuation(Flow flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
