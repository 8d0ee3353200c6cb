/*
 * Suspend lambda body for a shared counter, with its behaviour picked by variant: 0 reads the
 * counter, and any other value increments it and returns the new value. invoke builds a fresh
 * instance for the given continuation through create and runs invokeSuspend on it. That call looks
 * up the repository's handle and passes its address to the native counter.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class CounterSuspendLambda extends SuspendLambda implements Function2 {
    public final CounterRepository repository;
    public final int variant;

    public CounterSuspendLambda(CounterRepository counterRepository, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.repository = counterRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies keep the repository and the variant, and any variant other than 0 becomes 1.
        switch (variant) {
            case 0:
                return new CounterSuspendLambda(this.repository, continuation, 0);
            default:
                return new CounterSuspendLambda(this.repository, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                return ((CounterSuspendLambda) create((CounterScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CounterSuspendLambda) create((CounterScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                // The incoming result goes through throwOnFailure before the native call is made.
                ResultKt.throwOnFailure(obj);
                return new Integer(CounterHandle.nativeCounter.nativeGetCounterValue(((CounterHandle) this.repository.handle.getValue()).address));
            default:
                ResultKt.throwOnFailure(obj);
                return new Integer(CounterHandle.nativeCounter.nativeIncrementAndGetCounterValue(((CounterHandle) this.repository.handle.getValue()).address));
        }
    }
}
