/*
 * Suspend lambda with two fixed bodies picked by variant: 0 completes with Unit, and any other
 * value returns SuspendMarker.getSuspended(). invoke runs a fresh copy made by create on the given
 * continuation.
 */
package unnamed;

public final class SuspendLambda2 extends SuspendLambda implements Function2 {
    public final int variant;

    public SuspendLambda2(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.variant = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Copies always use arity 2, whatever the constructor received, and any non-zero
                // variant becomes 1.
                return new SuspendLambda2(2, continuation, 0);
            default:
                return new SuspendLambda2(2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((SuspendLambda2) create((RequestState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                return ((SuspendLambda2) create((SuspendMarker) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return SuspendMarker.getSuspended();
        }
    }
}
