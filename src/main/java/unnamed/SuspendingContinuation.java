/*
 * Continuation for SuspendFunctionHost.execute. On resume it stores the result, flags the resume
 * in resultState and re-enters execute with itself, keeping label and sequence on this object
 * between calls.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {

    public final SuspendFunctionHost owner;
    public Object result;
    public int resultState;
    public ContinuationState label;
    public long sequence;

    public SuspendingContinuation(SuspendFunctionHost owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit marks that the continuation is being resumed.
        this.resultState |= java.lang.Integer.MIN_VALUE;
        return SuspendFunctionHost.execute(this.owner, this);
    }
}
