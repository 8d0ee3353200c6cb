/*
 * A two-argument coroutine body that calls collectLatest on its scope with the captured flow and
 * value. create copies the captured fields into a fresh instance bound to the new completion and
 * stores the scope; invoke builds that instance, runs invokeSuspend once and returns Unit.
 */
package unnamed;

public final class CollectLatestContinuation extends SuspendLambda implements Function2 {
    public Object scope;
    public final Flow flow;
    public final Long value;

    public CollectLatestContinuation(
            Flow flow,
            Long value,
            Continuation2 continuation
    ) {
        super(2, continuation);
        this.flow = flow;
        this.value = value;
    }

    @Override
    public final Continuation2 create(
            Object scope,
            Continuation2 completion
    ) {
        CollectLatestContinuation continuation = new CollectLatestContinuation(flow, value, completion);
        // invokeSuspend casts scope to CoroutineScope, so it must be set before the body runs.
        continuation.scope = scope;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CollectLatestContinuation continuation = (CollectLatestContinuation) create((CoroutineScope) p1, (Continuation2) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((CoroutineScope) scope).collectLatest(flow, value);
        return Unit.INSTANCE;
    }
}
